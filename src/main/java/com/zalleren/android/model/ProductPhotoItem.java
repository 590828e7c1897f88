/*
 * Holds one photo entry for a product and builds one from a review JSON object.
 * parseProductPhotoItem flags the item as a review photo and reads the approval state and the
 * customer's name and photo URL. It takes only the first entry of "reviewImgs", through
 * ReviewImgs.parseReviewImgs. Size, scale, rotation and server fields keep their defaults for
 * other code to set.
 */
package com.zalleren.android.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPhotoItem implements Serializable {
  public boolean isUserReviewPhoto;
  public int approved;
  public boolean isVideoSnapshot;
  public String customerName;
  public String customerPhotoUrl;
  public String reviewId;
  public ReviewImgs reviewImg = new ReviewImgs();
  public int width;
  public int height;
  public String image_scale_text;
  public float image_scale = -1;
  public int mRotatedDegree = 0;
  public boolean hasImg = false;
  public String server_image_url;
  public String server_image_host;
  public int tags_id;
  public String skuName;
  public String videoUri;

  static public ProductPhotoItem parseProductPhotoItem(JSONObject jsonObject) {
    if (jsonObject == null)
      return null;

    ProductPhotoItem item = new ProductPhotoItem();
    item.isUserReviewPhoto = true;
    try {
      // A missing "approved" key gives -1, and missing name or photo URL keys give empty strings.
      item.approved = jsonObject.optInt("approved", -1);
      item.customerName = jsonObject.optString("customerName", "");
      item.customerPhotoUrl = jsonObject.optString("customerPhotoUrl", "");
      JSONArray photoUrlArray = jsonObject.optJSONArray("reviewImgs");
      if (photoUrlArray != null && photoUrlArray.length() > 0) {
        // Only index 0 is read. If that entry is not a JSON object, the cast throws and the catch
        // below handles it, so reviewImg keeps its empty default.
        JSONObject reviewImgJson = (JSONObject) photoUrlArray.get(0);
        if (reviewImgJson != null) {
          ReviewImgs reviewImg = ReviewImgs.parseReviewImgs(reviewImgJson);
          item.reviewImg = reviewImg;
        }
      }
    } catch (Exception e) {
      // Parse errors are only printed. The partly filled item is still returned, and only null
      // input returns null.
      e.printStackTrace();
    }

    return item;
  }

}
