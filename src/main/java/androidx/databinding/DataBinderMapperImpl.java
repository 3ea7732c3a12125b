package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates: it merges this module's mapper with the ones it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quaderia.intention.DataBinderMapperImpl());
  }
}
