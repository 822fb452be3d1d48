/*
 * Construction is the only place a mapper is added; the merged mapper then answers lookups from
 * the app's mapper and from those it names.
 */
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name. The Android build generates it; here
 * it is written out: it merges the app's own mapper, which in turn names the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obreno.thacustomer.DataBinderMapperImpl());
  }
}
