// Stand-in for androidx.hilt:hilt-work, which no registry serves here: the factory type that each
// worker's assisted factory extends and that HiltWorkerFactory's map holds.
package androidx.hilt.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one worker from the run-time context and parameters WorkManager passes. */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
  @NonNull
  T create(@NonNull Context appContext, @NonNull WorkerParameters workerParameters);
}
