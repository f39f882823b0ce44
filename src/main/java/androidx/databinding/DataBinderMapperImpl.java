package androidx.databinding;

/**
 * The mapper that the data binding compiler generates for the app and that DataBindingUtil
 * instantiates by this name. It merges the app's own mapper, which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivotra.newapp.DataBinderMapperImpl());
  }
}
