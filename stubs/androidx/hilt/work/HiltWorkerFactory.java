// Stand-in for androidx.hilt:hilt-work, which no registry serves here: the WorkerFactory that
// creates workers from the assisted factories bound into a map keyed by worker class name.
package androidx.hilt.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Looks the worker's class name up in the bound factories. An unknown name gives null, so
 * WorkManager falls back to its default reflective factory.
 */
public final class HiltWorkerFactory extends WorkerFactory {
  private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>
      workerFactories;

  @Inject
  public HiltWorkerFactory(
      @NonNull Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>
          workerFactories) {
    this.workerFactories = workerFactories;
  }

  @Nullable
  @Override
  public ListenableWorker createWorker(
      @NonNull Context appContext,
      @NonNull String workerClassName,
      @NonNull WorkerParameters workerParameters) {
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory =
        workerFactories.get(workerClassName);
    if (factory == null) {
      return null;
    }
    return factory.get().create(appContext, workerParameters);
  }
}
