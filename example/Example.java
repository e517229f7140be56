/*
 * Runs one counter screen's life through the MVP interfaces. A cache factory hands out map-backed
 * presenter and state caches. The state is tagged, cached and bound to a presenter stored under a
 * generated id, and two increments are saved as the state's data. After a simulated re-creation,
 * the same presenter and state are found again by id and tag, a fresh state restores the saved
 * count, and the old state is unbound and removed. A zero-count state then shows that saving null
 * data leads restore to skip onRestore.
 */
import com.rey.mvp.*;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

/**
 * The caller's part: each interface implemented once, and one screen's life run through them.
 */
public class Example {

    public static void main(String[] args) {
        CacheFactory caches = new CacheFactory() {
            final PresenterCache presenters = new MapPresenterCache();
            final ViewStateCache states = new MapViewStateCache();
            public PresenterCache getPresenterCache() { return presenters; }
            public ViewStateCache getViewStateCache() { return states; }
        };
        PresenterCache presenters = caches.getPresenterCache();
        ViewStateCache states = caches.getViewStateCache();
        PresenterFactory<CounterPresenter> presenterFactory = CounterPresenter::new;
        ViewStateFactory<CounterState> stateFactory = new ViewStateFactory<CounterState>() {
            public String getViewStateTag() { return "counter"; }
            public CounterState createViewState() { return new CounterState(); }
        };
        IntConsumer view = count -> System.out.println("view shows " + count);
        String tag = stateFactory.getViewStateTag();

        CounterState state = stateFactory.createViewState();
        // The tag must be set before addViewState, because both maps in the state cache are keyed
        // by getTag.
        state.setTag(tag);
        states.addViewState(state);
        CounterPresenter presenter = presenterFactory.createPresenter();
        int id = presenters.generatePresenterId();
        presenters.setPresenter(id, presenter);
        System.out.println("presenter " + id + ", state " + tag);
        // onCreate and onAttachView must both run before onViewVisible or increment, since those
        // read the state's count and call the view.
        presenter.onCreate(state);
        state.onBind(presenter);
        presenter.onAttachView(view);
        presenter.onViewVisible();
        presenter.increment();
        presenter.increment();
        presenter.onViewHide();
        // After two increments the count is 2, so "2" is stored under "counter".
        states.saveViewStateData(state);
        presenter.onDetachView();

        System.out.println("screen re-created");
        CounterPresenter kept = presenters.getPresenter(id);
        CounterState found = states.getViewState(tag);
        // Prints true, since both caches return the very objects stored earlier.
        System.out.println("found: " + (kept == presenter && found == state));
        CounterState fresh = stateFactory.createViewState();
        fresh.setTag(tag);
        // fresh goes from 0 to 2 here, but kept still holds the original state from onCreate, so
        // the view then shows that state's count.
        states.restoreViewStateData(fresh);
        kept.onAttachView(view);
        kept.onViewVisible();
        // Prints true, because onBind stored this same presenter; the call also clears it, so a
        // second call would return false.
        System.out.println("onUnbind: " + found.onUnbind(kept));
        states.removeViewState(found);
        kept.onDestroy();

        CounterState empty = stateFactory.createViewState();
        empty.setTag("empty");
        // onSave returns null for a zero count, so null is stored, restore prints its message and
        // the count stays 0.
        states.saveViewStateData(empty);
        states.restoreViewStateData(empty);
        System.out.println("empty left at " + empty.count);
    }
}

/**
 * Saves its count as a String, or null while the count is 0.
 */
class CounterState implements ViewState {
    private String tag;
    private Presenter presenter;
    int count;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    /**
     * A count of 5 saves "5"; a count of 0 saves null, which the cache's restore treats as having
     * no data.
     */
    public String onSave() { return count == 0 ? null : String.valueOf(count); }
    public void onBind(Presenter presenter) { this.presenter = presenter; }

    public void onRestore(String data) {
        // Only reached with non-null data from the cache; text that is not an integer would throw
        // NumberFormatException.
        count = Integer.parseInt(data);
        System.out.println("onRestore " + tag + ": " + count);
    }

    /**
     * Unbinds the presenter if it is the bound one, and says whether it was.
     */
    public boolean onUnbind(Presenter presenter) {
        boolean bound = this.presenter == presenter;
        if (bound) {
            this.presenter = null;
        }
        return bound;
    }
}

/**
 * increment and onViewVisible dereference both fields, so they throw once onDetachView or
 * onDestroy has cleared either one.
 */
class CounterPresenter implements Presenter<IntConsumer, CounterState> {
    private CounterState state;
    private IntConsumer view;

    public void onCreate(CounterState state) { this.state = state; }
    public void onDestroy() { state = null; }
    public void onAttachView(IntConsumer view) { this.view = view; }
    public void onDetachView() { view = null; }
    public void onViewVisible() { view.accept(state.count); }
    public void onViewHide() { System.out.println("view hidden"); }

    void increment() {
        state.count++;
        view.accept(state.count);
    }
}

class MapPresenterCache implements PresenterCache {
    private final Map<Integer, Presenter> presenters = new HashMap<>();
    private int lastId;

    /**
     * Pre-increment makes the first id 1, with each later call one higher.
     */
    public int generatePresenterId() { return ++lastId; }
    public void setPresenter(int presenterTag, Presenter presenter) { presenters.put(presenterTag, presenter); }

    @SuppressWarnings("unchecked")
    public <P extends Presenter> P getPresenter(int presenterTag) { return (P) presenters.get(presenterTag); }
}

/**
 * Keeps each state and its saved data under the state's tag.
 */
class MapViewStateCache implements ViewStateCache {
    private final Map<String, ViewState> states = new HashMap<>();
    private final Map<String, String> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <S extends ViewState> S getViewState(String viewStateTag) { return (S) states.get(viewStateTag); }

    public void addViewState(ViewState viewState) { states.put(viewState.getTag(), viewState); }
    /**
     * A null from onSave is still put, replacing any data saved earlier under that tag.
     */
    public void saveViewStateData(ViewState viewState) { saved.put(viewState.getTag(), viewState.onSave()); }

    public void restoreViewStateData(ViewState viewState) {
        String data = saved.get(viewState.getTag());
        // A tag that was never saved and one saved as null both land in the else branch.
        if (data != null) {
            viewState.onRestore(data);
        } else {
            System.out.println("no data under " + viewState.getTag() + ", no onRestore");
        }
    }

    public void removeViewState(ViewState viewState) {
        states.remove(viewState.getTag());
        saved.remove(viewState.getTag());
    }
}
