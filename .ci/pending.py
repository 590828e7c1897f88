#!/usr/bin/env python3
"""Recomputes pending.txt: compiles, puts every file that fails on the list, and repeats until the build passes.

Usage (from the project's root): python3 .ci/pending.py [--scratch]
--scratch starts from an empty list, so that every file that compiles now comes off it.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
COPY = os.path.join(ROOT, 'target', 'src-main') + os.sep
ERR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java))[:\[]')


def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def write(pending):
    with open(os.path.join(ROOT, 'pending.txt'), 'w') as f:
        f.writelines(p + '\n' for p in sorted(pending))


def failing():
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
    if r.returncode == 0:
        return set(), ''
    bad = set()
    for line in r.stdout.splitlines():
        m = ERR.match(line)
        if m and m.group(1).startswith(COPY):
            bad.add(m.group(1)[len(COPY):])
    return bad, r.stdout


def main():
    files = set(all_files())
    path = os.path.join(ROOT, 'pending.txt')
    pending = set()
    if '--scratch' not in sys.argv and os.path.exists(path):
        pending = {l.strip() for l in open(path) if l.strip()} & files
    while True:
        write(pending)
        bad, log = failing()
        print(f'pending {len(pending)}, failing now {len(bad)}', flush=True)
        if not bad:
            if log:
                print(log[-3000:])
                sys.exit('the build fails outside src/main/java')
            break
        pending |= bad
    write(pending)


if __name__ == '__main__':
    main()
