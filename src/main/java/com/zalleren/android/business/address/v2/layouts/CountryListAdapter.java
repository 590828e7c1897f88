/*
 * Feeds a sticky-header country list with a section index and a prefix search. The constructor
 * reorders the given list into the current country, then the popular countries, then the rest
 * sorted, and computes the section starts and their first letters once from that order. Rows come
 * from mCountryFilterList, which starts as the same list and is replaced by ArrayFilter results,
 * while headers and section lookups keep reading mCountryList and the stored section arrays. A
 * non-empty search prefix turns sticky headers off until an empty prefix restores the full list.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.model.Country;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryListAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter, SectionIndexer {
   /**
    * Equals the number of matches at which performFiltering stops collecting.
    */
   private final int maxMatch = 100;
   private Context mContext;
   /**
    * Start position of each section in mCountryList, ascending and beginning with 0; computed in
    * the constructor and emptied by releaseResource.
    */
   private int[] mSectionIndices = null;
   /**
    * First letter of the row at each section start, parallel to mSectionIndices and returned by
    * getSections.
    */
   private Character[] mSectionsLetters = null;
   private ArrayList<Country> mCountryList = null;
   /**
    * Rows shown by getCount, getItem and getView; shares mCountryList's list object until a filter
    * result replaces it with a separate list.
    */
   private ArrayList<Country> mCountryFilterList = null;
   private ArrayFilter mArrayFilter = null;
   private StickyListHeadersListView mCountryListView = null;
   /**
    * Cleared by a non-empty search and set again by an empty one; while false, getHeaderView
    * returns null.
    */
   private boolean mIsDrawStickyHeader = true;
   private LayoutInflater mInflater = null;
   private com.velsatia.protoapi.common.Country currentCountry;
   // Positions below this index belong to the current country and the popular countries.
   public int popularEndIndex = 0;
   /**
    * Held only while the full list is copied back for an empty search.
    */
   private final Object mLock = new Object();
   /**
    * Letter index view shown while headers are sticky and hidden during a search; may be null.
    */
   private final View mMyLetterView;

   private Resources getResources() {
      return this.mContext.getResources();
   }

   public CountryListAdapter(Context context, ArrayList<Country> list, com.velsatia.protoapi.common.Country currentCountry, View myLetterView) {
      this.mContext = context;
      this.popularEndIndex = -1;

      // An entry with id "-1" separates the popular countries from the remaining ones.
      int i;
      // Only the first separator counts; if none is found popularEndIndex stays -1.
      for(i = 0; i < list.size(); ++i) {
         if (list.get(i).country_id.equalsIgnoreCase("-1")) {
            this.popularEndIndex = i;
            break;
         }
      }

      ArrayList countries = new ArrayList();
      if (this.popularEndIndex != -1) {
         countries.addAll(list.subList(0, this.popularEndIndex));
      }

      // With no separator this takes the whole list from index 0, so everything is sorted and
      // nothing counts as popular; with a separator the separator entry itself is left out.
      List remaining = list.subList(this.popularEndIndex + 1, list.size());
      ArrayList sortedRemaining = new ArrayList(remaining);
      // Uses Country's natural ordering, so Country has to be Comparable or this throws
      // ClassCastException.
      Collections.sort(sortedRemaining);
      countries.addAll(sortedRemaining);
      if (currentCountry != null) {
         // The current country goes in front as a new Country built from the protocol object, even
         // if it also appears among the popular or sorted entries.
         countries.add(0, new Country(currentCountry));
      }

      // Shifting by one accounts for the inserted current country, if any. Example: separator at 3
      // gives three popular entries at positions 1 to 3 and popularEndIndex 4; with no separator it
      // becomes 0, or 1 with a current country.
      this.popularEndIndex = Math.max(this.popularEndIndex, 0) + (currentCountry != null ? 1 : 0);
      this.mCountryList = countries;
      this.mCountryFilterList = countries;
      // Runs only after mCountryList and popularEndIndex are settled, and getStartingLetters has
      // to follow because it reads mSectionIndices.
      this.mSectionIndices = this.getSectionIndices();
      this.mSectionsLetters = this.getStartingLetters();
      this.currentCountry = currentCountry;
      this.mInflater = LayoutInflater.from(context);
      this.mMyLetterView = myLetterView;
   }

   /**
    * Replaces whatever sits at index 0 of mCountryList and moves the checkmark to the new country
    * without recomputing sections or letters. Once a search has replaced mCountryFilterList, the
    * new entry shows in rows only after the next filter run.
    */
   public void changeSelectCountry(int position, com.velsatia.protoapi.common.Country country) {
      this.currentCountry = country;
      this.mCountryList.remove(0);
      this.mCountryList.add(0, new Country(country));
      this.notifyDataSetChanged();
   }

   /**
    * Position 0 always starts a section; after that a new section starts at popularEndIndex and at
    * each change of first letter from there on. The list must not be empty and names must not be empty.
    */
   private int[] getSectionIndices() {
      ArrayList indices = new ArrayList();
      char firstLetter = this.mCountryList.get(0).country_name.charAt(0);
      indices.add(0);

      // Positions 1 up to popularEndIndex - 1 are skipped, so current and popular rows form one
      // section at 0. Example: popularEndIndex 4, rows 4 to 6 starting with A and row 7 with B
      // give [0, 4, 7]; with popularEndIndex 0 the loop starts at 0, where the letter matches
      // itself, so 0 is not added twice.
      for(int position = this.popularEndIndex; position < this.mCountryList.size(); ++position) {
         Country country = this.mCountryList.get(position);
         if (position > 0 && position == this.popularEndIndex || country.country_name.charAt(0) != firstLetter) {
            firstLetter = country.country_name.charAt(0);
            indices.add(position);
         }
      }

      int[] result = new int[indices.size()];

      for(int i = 0; i < indices.size(); ++i) {
         result[i] = (Integer)indices.get(i);
      }

      return result;
   }

   /**
    * The section at 0 is labelled with the first letter of the row at position 0, not with a
    * separate marker.
    */
   private Character[] getStartingLetters() {
      Character[] letters = new Character[this.mSectionIndices.length];

      for(int i = 0; i < this.mSectionIndices.length; ++i) {
         letters[i] = Character.valueOf(this.mCountryList.get(this.mSectionIndices[i]).country_name.charAt(0));
      }

      return letters;
   }

   @Override
   public int getCount() {
      // Returns 0 once releaseResource has nulled the list.
      return this.mCountryFilterList != null ? this.mCountryFilterList.size() : 0;
   }

   @Override
   public Filter getFilter() {
      if (this.mArrayFilter == null) {
         // Created lazily once and reused, so every search runs through the same ArrayFilter.
         this.mArrayFilter = new ArrayFilter();
      }

      return this.mArrayFilter;
   }

   // 666 groups the current country, 999 the popular countries, others group by first letter.
   @Override
   public long getHeaderId(int position) {
      if (this.mCountryList != null) {
         if (position == 0 && this.currentCountry != null) {
            return 666L;
         }

         if (position < this.popularEndIndex) {
            return 999L;
         }

         // Letter rows take the character code of their first letter as id, e.g. a name starting
         // with 'A' gives 65, so rows sharing a first letter share one header; this reads
         // mCountryList, not the filtered list.
         position = String.valueOf(this.mCountryList.get(position).country_name.subSequence(0, 1)).charAt(0);
      }

      // Without a list the position itself is returned as the id.
      return (long)position;
   }

   @Override
   public View getHeaderView(int position, View convertView, ViewGroup parent) {
      if (!this.mIsDrawStickyHeader) {
         return null;
      } else {
         CountryListAdapter.HeaderViewHolder holder;
         if (convertView == null) {
            holder = new CountryListAdapter.HeaderViewHolder();
            convertView = this.mInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.titleView = (TextView)convertView.findViewById(R.id.country_list_sticky_header_title);
            holder.titleView.setTextColor(Color.parseColor("#FF333333"));
            convertView.setTag(holder);
         } else {
            holder = (CountryListAdapter.HeaderViewHolder)convertView.getTag();
         }

         holder.titleView.getPaint().setFakeBoldText(true);
         holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
         // The branch order matches getHeaderId, so the title follows the same grouping as the
         // header id.
         if (position == 0 && this.currentCountry != null) {
            holder.titleView.setText(R.string.current_country);
         } else if (position < this.popularEndIndex) {
            holder.titleView.setText("# " + this.mContext.getResources().getString(R.string.popular_country));
         } else {
            String letter = String.valueOf(this.mCountryList.get(position).country_name.subSequence(0, 1));
            holder.titleView.setText(letter);
         }

         // Logs the position and header text at debug level on every header bind.
         StringBuilder logBuilder = new StringBuilder();
         logBuilder.append(" LINE TEST  pos =  ");
         logBuilder.append(position);
         logBuilder.append("  ,text = ");
         String logPrefix = logBuilder.toString();
         CharSequence headerText = holder.titleView.getText();
         LogUtils.d(logPrefix + headerText);
         return convertView;
      }
   }

   @Override
   public Object getItem(int position) {
      if (this.mCountryFilterList == null) {
         return null;
      } else {
         // Out-of-range positions return null instead of throwing.
         return position >= 0 && position < this.mCountryFilterList.size() ? this.mCountryFilterList.get(position) : null;
      }
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public int getPositionForSection(int section) {
      // Any section from length minus 1 on maps to the last section, and negatives map to 0.
      if (section >= this.mSectionIndices.length - 1) {
         section = this.mSectionIndices.length - 1;
      } else if (section <= 0) {
         section = 0;
      }

      // With section starts [0, 4, 7], section 1 gives position 4 and section 9 is clamped to 7.
      return this.mSectionIndices[section];
   }

   @Override
   public int getSectionForPosition(int position) {
      // Returns the last section whose start is at or below position: with [0, 4, 7], position 5
      // stops at section 2 (7 > 5) and returns 1, position 9 falls through to 2, and a negative
      // position returns -1.
      int section = 0;

      while(section < this.mSectionIndices.length) {
         if (position < this.mSectionIndices[section]) {
            return section - 1;
         }

         ++section;
      }

      return this.mSectionIndices.length - 1;
   }

   @Override
   public Object[] getSections() {
      return this.mSectionsLetters;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = this.mInflater.inflate(R.layout.item_country_select, null);
      }

      Country country = this.mCountryFilterList.get(position);
      TextView nameView = (TextView)convertView.findViewById(com.miniinthebox.android.R.id.tvName);
      nameView.setText(country.country_name);
      ImageView checkView = (ImageView)convertView.findViewById(R.id.imageView2);

      try {
         // A row is checked only when both its id and its name, ignoring case, match
         // currentCountry; a null currentCountry or null field throws here and the catch shows the
         // row unchecked.
         if (country.country_id.equals(String.valueOf(this.currentCountry.getId())) && country.country_name.equalsIgnoreCase(this.currentCountry.getName())) {
            nameView.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            checkView.setVisibility(View.VISIBLE);
         } else {
            nameView.setTextColor(this.getResources().getColor(R.color.black));
            checkView.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         e.printStackTrace();
         nameView.setTextColor(this.getResources().getColor(R.color.black));
         checkView.setVisibility(View.GONE);
      }

      // The divider is hidden on the first row and on the last row of each section.
      View dividerView = convertView.findViewById(R.id.dividerLineView);
      dividerView.setVisibility(View.VISIBLE);
      if (position == 0) {
         dividerView.setVisibility(View.GONE);
      } else {
         int[] sectionIndices = this.mSectionIndices;
         int length = sectionIndices.length;

         for(int i = 0; i < length; ++i) {
            // With section starts [0, 4, 7], rows 3 and 6 lose their divider because the next row
            // opens a section.
            if (sectionIndices[i] == position + 1) {
               dividerView.setVisibility(View.GONE);
            }
         }
      }

      // Logs position and country name at debug level for every row bound.
      StringBuilder logBuilder = new StringBuilder();
      logBuilder.append(" LINE TEST  pos =  ");
      logBuilder.append(position);
      logBuilder.append("  ,text = ");
      logBuilder.append(country.country_name);
      LogUtils.d(logBuilder.toString());
      return convertView;
   }

   public boolean isDrawStickyHeader() {
      return this.mIsDrawStickyHeader;
   }

   /**
    * Afterwards getCount returns 0 and getItem returns null; while both list fields still point at
    * one list, the first clear empties both.
    */
   public void releaseResource() {
      this.mSectionIndices = new int[0];
      this.mSectionsLetters = new Character[0];
      if (this.mCountryListView != null) {
         this.mCountryListView = null;
      }

      if (this.mCountryList != null) {
         this.mCountryList.clear();
         this.mCountryList = null;
      }

      if (this.mCountryFilterList != null) {
         this.mCountryFilterList.clear();
         this.mCountryFilterList = null;
      }

      if (this.mContext != null) {
         this.mContext = null;
      }

   }

   public void setCountryListView(StickyListHeadersListView countryListView) {
      this.mCountryListView = countryListView;
   }

   public class ArrayFilter extends Filter {
      private ArrayFilter() {
      }

      @Override
      public void publishResults(CharSequence constraint, FilterResults results) {
         // Runs after performFiltering and swaps in its result list; with no list view set, only
         // the field changes and no notify or header update happens.
         CountryListAdapter.this.mCountryFilterList = (ArrayList)results.values;
         if (CountryListAdapter.this.mCountryListView != null) {
            // An empty result marks the data invalid rather than changed.
            if (results.count > 0) {
               CountryListAdapter.this.mCountryListView.invalidateViews();
               CountryListAdapter.this.notifyDataSetChanged();
            } else {
               CountryListAdapter.this.notifyDataSetInvalidated();
            }

            // performFiltering set mIsDrawStickyHeader for this constraint, so headers and the
            // letter view stay off during a search and come back for an empty one.
            if (CountryListAdapter.this.mIsDrawStickyHeader) {
               if (CountryListAdapter.this.mMyLetterView != null) {
                  CountryListAdapter.this.mMyLetterView.setVisibility(View.VISIBLE);
               }

               CountryListAdapter.this.mCountryListView.setAreHeadersSticky(true);
            } else {
               if (CountryListAdapter.this.mMyLetterView != null) {
                  CountryListAdapter.this.mMyLetterView.setVisibility(View.GONE);
               }

               CountryListAdapter.this.mCountryListView.setAreHeadersSticky(false);
            }
         }

      }

      @Override
      public FilterResults performFiltering(CharSequence constraint) {
         // Android's Filter runs this off the main thread; it only builds a new list and leaves
         // mCountryFilterList to publishResults.
         FilterResults results = new FilterResults();
         if (constraint != null && constraint.length() != 0) {
            CountryListAdapter.this.mIsDrawStickyHeader = false;
            // Matching is a case-insensitive prefix test on country_name with default-locale
            // lower-casing, e.g. "ge" matches "Germany" but not "Niger".
            String prefix = constraint.toString().toLowerCase();
            int size = CountryListAdapter.this.mCountryList.size();
            ArrayList matches = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               Country country = CountryListAdapter.this.mCountryList.get(i);
               // Skips any entry that equals an earlier match under Country.equals.
               if (country.country_name.toLowerCase().startsWith(prefix) && !matches.contains(country)) {
                  matches.add(country);
               }

               // Stops once 100 matches are collected; the scan order puts the current and popular
               // countries first.
               if (matches.size() > 99) {
                  break;
               }
            }

            results.values = matches;
            results.count = matches.size();
         } else {
            // A null or empty constraint restores a fresh copy of the full list and turns headers
            // back on.
            synchronized(CountryListAdapter.this.mLock) {
               CountryListAdapter.this.mIsDrawStickyHeader = true;
               ArrayList allCountries = new ArrayList(CountryListAdapter.this.mCountryList);
               results.values = allCountries;
               results.count = allCountries.size();
            }
         }

         return results;
      }
   }

   /**
    * Stored as the header view's tag so recycled header views skip findViewById.
    */
   public class HeaderViewHolder {
      public TextView titleView;
   }
}
