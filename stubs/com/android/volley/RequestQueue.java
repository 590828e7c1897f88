// Stand-in for Volley's com.android.volley.RequestQueue: sends each added request over
// HttpURLConnection on a worker thread, retries per its RetryPolicy, and delivers the parsed
// response or the error on the main thread. No disk cache.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    private final Set<Request<?>> current = new HashSet<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final int threadPoolSize;
    private ExecutorService executor;

    public RequestQueue(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize);
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Starts the queue when needed, so a request runs without a call to start(); in Volley a
     * request waits until start() is called.
     */
    public <T> Request<T> add(final Request<T> request) {
        request.setSequence(sequence.incrementAndGet());
        synchronized (this) {
            current.add(request);
            start();
            executor.execute(() -> perform(request));
        }
        return request;
    }

    public void cancelAll(RequestFilter filter) {
        synchronized (this) {
            for (Request<?> request : current) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * A null tag cancels every untagged request here, while Volley throws IllegalArgumentException
     * for a null tag.
     */
    public void cancelAll(final Object tag) {
        cancelAll(request -> request.getTag() == tag);
    }

    private <T> void perform(Request<T> request) {
        try {
            if (request.isCanceled()) {
                return;
            }
            Response<T> response;
            try {
                response = request.parseNetworkResponse(execute(request));
            } catch (VolleyError error) {
                response = Response.error(request.parseNetworkError(error));
            } catch (RuntimeException e) {
                response = Response.error(new VolleyError(e));
            }
            final Response<T> result = response;
            delivery.post(() -> {
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            });
        } finally {
            synchronized (this) {
                current.remove(request);
            }
        }
    }

    private NetworkResponse execute(Request<?> request) throws VolleyError {
        while (true) {
            try {
                NetworkResponse response = open(request);
                // 401 and 403 end the request at once, where Volley's network retries them per the
                // RetryPolicy; 4xx statuses give ServerError here, not Volley's ClientError.
                if (response.statusCode == 401 || response.statusCode == 403) {
                    throw new AuthFailureError(response);
                }
                if (response.statusCode < 200 || response.statusCode > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                request.getRetryPolicy().retry(new TimeoutError(e));
            } catch (IOException e) {
                // A malformed URL is an IOException, so it becomes a NoConnectionError here;
                // Volley throws a RuntimeException for it instead.
                throw new NoConnectionError(e);
            }
        }
    }

    private NetworkResponse open(Request<?> request) throws IOException, AuthFailureError {
        long start = System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            int method = request.getMethod();
            byte[] body = request.getBody();
            if (method == Request.Method.DEPRECATED_GET_OR_POST) {
                method = body == null ? Request.Method.GET : Request.Method.POST;
            }
            connection.setRequestMethod(METHODS[method]);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null && method != Request.Method.GET) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        data.write(buffer, 0, n);
                    }
                }
            }
            return new NetworkResponse(status, data.toByteArray(), headers, status == 304, System.currentTimeMillis() - start);
        } finally {
            connection.disconnect();
        }
    }
}
