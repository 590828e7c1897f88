/*
 * Plain holder for a related category's id, image, name and URL strings.
 */
package com.zalleren.android.model;

public class RelatedCategory {
  public String categories_id;
  public String categories_img;
  public String categories_name;
  public String categories_url;


}
