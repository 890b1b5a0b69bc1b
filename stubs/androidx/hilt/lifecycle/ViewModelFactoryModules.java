// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel, which no registry serves here. With
// hilt-android 2.44 the ViewModel factory lives in Hilt itself, so these modules contribute no
// bindings; they exist because the activity and fragment components list them.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  /** Installed in the activity component; binds nothing. */
  @Module
  public abstract static class ActivityModule {}

  /** Installed in the fragment component; binds nothing. */
  @Module
  public abstract static class FragmentModule {}
}
