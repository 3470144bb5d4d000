// Stand-in for androidx.work.Worker.
package androidx.work;

public abstract class Worker {
}
