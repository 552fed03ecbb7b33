package androidx.databinding;

/**
 * The app-level mapper that Android's build generates for every app using data binding;
 * DataBindingUtil loads it by this name and it hands on to the module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This is the only mapper added, so every layout lookup is passed to the module's own mapper.
    addMapper(new com.ev.standoutfit.DataBinderMapperImpl());
  }
}
