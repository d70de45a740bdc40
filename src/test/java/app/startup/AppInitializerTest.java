/*
 * Tests AppInitializer.initializeComponent with Initializer classes defined here. Each adds its
 * simple name to created when built and takes its dependencies from the DEPENDENCIES table: Top
 * needs Base, and CycleA and CycleB need each other. The tests check that dependencies are built
 * first, that a built component is kept and reused, and that a cycle fails without storing
 * anything.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Every create call appends here, so the list shows which components were built and in what
     * order.
     */
    static final List<String> created = new ArrayList<>();
    static final Map<Class<?>, List<Class<? extends Initializer<?>>>> DEPENDENCIES = Map.of(
            Top.class, List.of(Base.class), CycleA.class, List.of(CycleB.class),
            CycleB.class, List.of(CycleA.class));

    static class Base implements Initializer<String> {
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            // getClass gives the runtime subclass, so this one method serves all four classes; a
            // class missing from the map has no dependencies.
            return DEPENDENCIES.getOrDefault(getClass(), List.of());
        }
    }

    static class Top extends Base {
    }

    static class CycleA extends Base {
    }

    static class CycleB extends Base {
    }

    private final AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

    @Test
    public void initializeComponent_createsDependenciesFirstAndKeepsEach() {
        // Each call gets a new empty set; the result is the created value, the class's simple
        // name.
        assertEquals("Top", initializer.initializeComponent(Top.class, new HashSet<>()));
        Object again = initializer.initializeComponent(Top.class, new HashSet<>());
        // Base and Top appear once each although Top was asked for twice, so the second call was
        // answered from mComponents.
        assertEquals(List.of("Base", "Top"), created);
        assertSame(initializer.mComponents.get(Top.class), again);
    }

    @Test
    public void initializeComponent_reportsACycle() {
        InitializationException e = assertThrows(InitializationException.class,
                () -> initializer.initializeComponent(CycleA.class, new HashSet<>()));
        // The cycle message is two causes deep and ends with the CycleA class name and "Cycle
        // detected.".
        assertTrue(e.getCause().getCause().getMessage().endsWith("CycleA. Cycle detected."));
        // Failing on the cycle leaves no component stored, not even a partly built one.
        assertTrue(initializer.mComponents.isEmpty());
    }
}
