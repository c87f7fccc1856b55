/*
 * Stand-in for SlimAdapter (net.idik.lib.slimadapter), a library the registry doesn't serve: a
 * RecyclerView adapter over a list of mixed items, in which the class of each item picks the
 * layout and the SlimInjector registered for that class. An injector written as a class gives its
 * item type through its SlimInjector<T> interface. A lambda does not, so an item class that no
 * such type takes is tried on the lambdas in order of registration: the first whose cast accepts
 * the item is kept for that class.
 */
package net.idik.lib.slimadapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Entry> entries = new ArrayList<>();
    /** Item classes in the order met; a class's index is its view type. */
    private final List<Class<?>> itemClasses = new ArrayList<>();
    /** The entry chosen for each item class, and an item of each class not matched yet. */
    private final Map<Class<?>, Entry> chosen = new HashMap<>();
    private final Map<Class<?>, Object> samples = new HashMap<>();
    private List<?> data = Collections.emptyList();

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        entries.add(new Entry(layoutRes, injector, itemType(injector)));
        return this;
    }

    public SlimAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SlimAdapter updateData(List<?> data) {
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    public List<?> getData() {
        return data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        Class<?> itemClass = item.getClass();
        int type = itemClasses.indexOf(itemClass);
        if (type < 0) {
            itemClasses.add(itemClass);
            type = itemClasses.size() - 1;
        }
        if (!chosen.containsKey(itemClass)) {
            samples.put(itemClass, item);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> itemClass = itemClasses.get(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Entry entry = chosen.get(itemClass);
        if (entry == null) {
            entry = typedEntry(itemClass);
        }
        if (entry != null) {
            chosen.put(itemClass, entry);
            return new Holder(inflater.inflate(entry.layoutRes, parent, false));
        }
        // Only lambdas are left: bind the sample item to each one's row until a cast accepts it.
        Object sample = samples.get(itemClass);
        for (Entry candidate : entries) {
            if (candidate.itemType != null) {
                continue;
            }
            Holder holder = new Holder(inflater.inflate(candidate.layoutRes, parent, false));
            if (inject(candidate, sample, holder)) {
                chosen.put(itemClass, candidate);
                samples.remove(itemClass);
                return holder;
            }
        }
        throw new IllegalStateException("No injector registered for " + itemClass.getName());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = data.get(position);
        inject(chosen.get(item.getClass()), item, (Holder) holder);
    }

    /** The first entry written as a class whose item type takes this class, or null. */
    private Entry typedEntry(Class<?> itemClass) {
        for (Entry entry : entries) {
            if (entry.itemType == itemClass) {
                return entry;
            }
        }
        for (Entry entry : entries) {
            if (entry.itemType != null && entry.itemType.isAssignableFrom(itemClass)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Runs the entry's injector on the item. Returns false when the injector's own cast refused
     * the item before any of its code ran: the exception's first frame is then this method (the
     * JVM hides a lambda's frame) or the lambda's class (where lambdas are desugared).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean inject(Entry entry, Object item, Holder holder) {
        try {
            ((SlimInjector) entry.injector).onInject(item, holder.injector);
            return true;
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            String thrower = trace.length == 0 ? "" : trace[0].getClassName();
            if (entry.itemType == null && (thrower.equals(SlimAdapter.class.getName())
                    || thrower.equals(entry.injector.getClass().getName()))) {
                return false;
            }
            throw e;
        }
    }

    /** The T of the SlimInjector<T> that the injector's class names, or null for a lambda. */
    private static Class<?> itemType(SlimInjector<?> injector) {
        for (Class<?> c = injector.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof ParameterizedType) {
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    return argument instanceof Class ? (Class<?>) argument : null;
                }
            }
        }
        return null;
    }

    private static final class Entry {
        final int layoutRes;
        final SlimInjector<?> injector;
        final Class<?> itemType;

        Entry(int layoutRes, SlimInjector<?> injector, Class<?> itemType) {
            this.layoutRes = layoutRes;
            this.injector = injector;
            this.itemType = itemType;
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final IViewInjector injector;

        Holder(View itemView) {
            super(itemView);
            injector = new ViewInjector(itemView);
        }
    }

    /** Finds each view by id under the row's root. */
    private static final class ViewInjector implements IViewInjector {
        private final View root;

        ViewInjector(View root) {
            this.root = root;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends View> T findViewById(int id) {
            return (T) root.findViewById(id);
        }

        @Override
        public IViewInjector text(int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return this;
        }

        @Override
        public IViewInjector visibility(int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return this;
        }

        @Override
        public IViewInjector clicked(int id, View.OnClickListener listener) {
            findViewById(id).setOnClickListener(listener);
            return this;
        }

        @Override
        public IViewInjector longClicked(int id, View.OnLongClickListener listener) {
            findViewById(id).setOnLongClickListener(listener);
            return this;
        }

        @Override
        public IViewInjector image(int id, int imageRes) {
            ((ImageView) findViewById(id)).setImageResource(imageRes);
            return this;
        }

        @Override
        public IViewInjector background(int id, Drawable drawable) {
            findViewById(id).setBackground(drawable);
            return this;
        }

        @Override
        public IViewInjector checked(int id, boolean checked) {
            ((Checkable) findViewById(id)).setChecked(checked);
            return this;
        }
    }
}
