/*
 * Stand-in for SlimAdapter's SlimInjector (net.idik.lib.slimadapter), a library the registry
 * doesn't serve: binds one item of type T to its row through the row's IViewInjector.
 */
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
