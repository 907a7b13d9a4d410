package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up at run time. It merges the app's mapper with the library's
 * one (and, through their dependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evrelio.of.deb.whatsalethailand.DataBinderMapperImpl());
    addMapper(new com.pelleren.libs.v2.DataBinderMapperImpl());
  }
}
