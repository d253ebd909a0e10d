package androidx.databinding;

/**
 * Generated in a normal build: DataBindingUtil's static initializer does
 * {@code new androidx.databinding.DataBinderMapperImpl()}; it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ru.solsatro.DataBinderMapperImpl());
    }
}
