package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates for the app module; DataBindingUtil
 * loads it by this name. The app's own mapper brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velrevex.app.DataBinderMapperImpl());
  }
}
