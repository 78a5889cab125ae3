package androidx.databinding;

/**
 * The app's data-binding mapper: the mappers of the app's modules, merged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.taltelin.mobile.mypurchases.DataBinderMapperImpl());
  }
}
