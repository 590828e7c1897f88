/*
 * Holds one tab's id, menu type, title id, icon id and the Fragment it shows. The constructor sets
 * everything, and the getters and setters read or replace single fields. getTitle and setTitle
 * work on the int titleId, not on text.
 */
package com.zalleren.android.model;

import androidx.fragment.app.Fragment;

import com.zalleren.android.business.home.common.beans.MenuEnum;

public class TabItem  {

  private int id = 0;
  private int titleId = 0;
  private int icon = 0;
  private Fragment fragment = null;
  private MenuEnum type;

  public TabItem(int id, MenuEnum type, int titleId, int icon, Fragment fragment) {
    this.id = id;
    this.type = type;
    this.titleId = titleId;
    this.icon = icon;
    this.fragment = fragment;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public int getIcon() {
    return icon;
  }

  public int getId() {
    return id;
  }

  public int getTitle() {
    return titleId;
  }

  public MenuEnum getType() {
    return type;
  }

  public void setFragment(Fragment fragment) {
    this.fragment = fragment;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setTitle(int title) {
    this.titleId = title;
  }

  public void setType(MenuEnum type) {
    this.type = type;
  }

}
