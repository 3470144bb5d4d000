/*
 * Builds users from server responses and starts, once per instance, a background load of the auth
 * module APIs. The constructor stores context and options, then calls c(). That call submits a
 * ProviderLoader to a single-thread executor and returns the future, and later calls to c() return
 * that same future. The request classes call createFirebaseUser to turn a zzew response into a
 * FirebaseUserImpl, and runWithTask chains a binder onto a task.
 */
package auth.api.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.api.internal.zzam;

import authinternal.FirebaseUserImpl;
import authinternal.ProviderUserInfo;
import authinternal.UserMetadata;
import collect.ListConverter;
import firebasecore.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AuthHelper extends zzam<ClientSettings> {

  public final Context context;
  /**
   * Set once in the constructor from c(); while the constructor runs it is still null, which is
   * what makes c() start the load.
   */
  public final Future<CacheStrategy<ClientSettings>> initFuture;
  public final ClientSettings options;

  public AuthHelper(@NonNull Context context, @NonNull ClientSettings options) {
    this.context = context;
    this.options = options;
    // Must follow the two assignments above, since c() hands options and context to the
    // ProviderLoader.
    initFuture = c();
  }

  @NonNull
  public static FirebaseUserImpl createFirebaseUser(
      @NonNull FirebaseApp firebaseApp, @NonNull zzew firebaseUserBase) {
    Objects.requireNonNull(firebaseApp, "null reference");
    Objects.requireNonNull(firebaseUserBase, "null reference");
    // Example: a response whose provider list has two entries yields three entries here: the
    // "firebase" entry first, then one per provider, in list order.
    ArrayList userList = new ArrayList<>();
    userList.add(new ProviderUserInfo(firebaseUserBase, "firebase"));
    List<zzfj> providerInfos = firebaseUserBase.f.a;
    // A null or empty list leaves only the "firebase" entry.
    if (providerInfos != null && !providerInfos.isEmpty()) {
      for (int i = 0; i < providerInfos.size(); i++) {
        userList.add(new ProviderUserInfo(providerInfos.get(i)));
      }
    }
    
    FirebaseUserImpl firebaseUser = new FirebaseUserImpl(firebaseApp, userList);
    firebaseUser.metadata = new UserMetadata(firebaseUserBase.y, firebaseUserBase.x);
    firebaseUser.anonymous = firebaseUserBase.z;
    firebaseUser.tokenInfo = firebaseUserBase.A;
    firebaseUser.Q0(ListConverter.copyOf(firebaseUserBase.B));
    return firebaseUser;
  }

  @NonNull
  @Override
  public final Future<CacheStrategy<ClientSettings>> c() {
    if (initFuture != null) {
      return initFuture;
    }
    ThreadPoolExecutor executor =
        new ThreadPoolExecutor(
            1,
            1,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory());
    // Lets the single worker thread end after 60 seconds idle, so an instance whose load has
    // finished keeps no thread alive.
    executor.allowCoreThreadTimeOut(true);
    return Executors.unconfigurableExecutorService(executor)
        .submit(new ProviderLoader(options, context));
  }

  @NonNull
  public final <ResultT> Task<ResultT> runWithTask(
      @NonNull Task<ResultT> task, FeedDetailBindingBase<AuthClient, ResultT> feedDetailBinder) {
    return task.continueWithTask(new LiveTestAdapter(this, feedDetailBinder));
  }
}
