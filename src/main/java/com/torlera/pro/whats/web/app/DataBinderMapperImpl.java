/*
 * Maps data-binding layout tags and BR ids for the app module, and hands off to the library's
 * base-adapters mapper through collectDependencies. Layout ids come from LayoutIdTable and BR
 * names come from BrIdTable. The static initializer leaves viewTagIds empty, so while it stays
 * empty, both getDataBinder overloads return null for every layout id.
 */
package com.torlera.pro.whats.web.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrIdTable;
import unnamed.LayoutIdTable;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get returns 0 for an absent key, and the getDataBinder
   * checks treat that the same as a non-positive entry.
   */
  public static final SparseIntArray viewTagIds;

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for its single element, the base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    String tmpVal = (String) BrIdTable.keys.get(id);
    return tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null when there are no views, when the layout has no positive entry in viewTagIds,
    // or when the first view already has a tag. The exception is reached only for a listed layout
    // whose first view has no tag.
    if (views == null || views.length == 0 || viewTagIds.get(layoutId) <= 0 || views[0].getTag() != null) return null;
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, and so does a tag that LayoutIdTable does not contain.
    if (tag == null) return 0;
    Integer tmpVal = (Integer) LayoutIdTable.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Same rule as the array overload, applied to the single view. Here the view itself is not
    // checked for null.
    if (viewTagIds.get(layoutId) <= 0 || view.getTag() != null) return null;
    throw new RuntimeException("view must have a tag");
  }
  static {
    // Created with initial capacity 0, and no entries are added here.
    viewTagIds = new SparseIntArray(0);
  }
}
