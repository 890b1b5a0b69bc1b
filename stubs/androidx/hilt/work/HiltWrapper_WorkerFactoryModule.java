// Stand-in for androidx.hilt:hilt-work, which no registry serves here: the singleton-scope module
// that declares the worker factory map, so the graph builds even when no worker is bound.
package androidx.hilt.work;

import androidx.work.ListenableWorker;
import dagger.Module;
import dagger.multibindings.Multibinds;
import java.util.Map;

@Module
public abstract class HiltWrapper_WorkerFactoryModule {
  @Multibinds
  abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactoriesMap();
}
