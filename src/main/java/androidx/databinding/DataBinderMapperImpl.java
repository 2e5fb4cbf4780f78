package androidx.databinding;

/**
 * The app-wide mapper that the data binding compiler generates: DataBindingUtil looks it up by this
 * name. It hands every layout to the app's own mapper, which adds the adapters' mapper itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new si.garleno.trackis.DataBinderMapperImpl());
  }
}
