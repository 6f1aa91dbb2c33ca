package androidx.databinding;

/**
 * The mapper that the data-binding runtime looks up by this name: it serves the app's layouts
 * (and, through its dependencies, the libraries').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this entry, DataBindingUtil finds no binding for the app's own layouts.
    addMapper(new com.albevex.scene.DataBinderMapperImpl());
  }
}
