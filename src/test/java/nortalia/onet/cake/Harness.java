/*
 * Drives the real game frame by frame in tests without a window or GPU. The constructor starts a
 * headless application, swaps in a GL, audio, graphics and input of its own, then builds and
 * creates Main. Tests set tx, ty, touched, keys and dt, call frame, touch or back, and read the
 * recorded calls, flush count and the Manager's state stack through reflection.
 */
package nortalia.onet.cake;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import nortalia.onet.cake.controller.Splash;
import nortalia.onet.cake.controller.State;
import nortalia.onet.cake.model.Box;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Runs Main on libGDX's headless backend in a 1280x800 screen, with a mock GL20, a scripted
 * input, recording audio and Connector, and preferences in a folder of the test's own that count
 * their flushes.
 */
public class Harness {

	public final List<String> connector = new ArrayList<>(), music = new ArrayList<>(), sounds = new ArrayList<>(),
			gl = new ArrayList<>();
	public final Set<Integer> keys = new HashSet<>();
	public boolean touched, exited;
	public int flushes;
	public float tx, ty, dt = 1 / 60f;
	public final Main main;

	public Harness(Path prefs) {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from rendering by itself, so frames run only
		// when a test calls frame.
		config.updatesPerSecond = -1;
		// One Preferences object per name, so every lookup shares the same values and flush
		// counter.
		HashMap<String, Preferences> stored = new HashMap<>();
		// The empty adapter is all the backend runs; Main is driven by hand through frame.
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public Preferences getPreferences(String name) {
				return stored.computeIfAbsent(name,
						n -> new HeadlessPreferences(Gdx.files.absolute(prefs.resolve(n).toString())) {
							@Override
							public void flush() {
								flushes++;
								super.flush();
							}
						});
			}

			@Override
			public void exit() {
				// Records the exit request instead of ending the test run.
				exited = true;
			}
		};
		// Set after the application is built so they replace what the backend put in Gdx.
		Gdx.gl = Gdx.gl20 = proxy(GL20.class, gl);
		// Audio calls themselves are dropped; the Music and Sound it hands out record into music
		// and sounds.
		Gdx.audio = proxy(Audio.class, new ArrayList<>());
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 1280; }
			public int getHeight() { return 800; }
			public float getDeltaTime() { return dt; }
		};
		Gdx.input = new MockInput() {
			public boolean justTouched() { return touched; }
			public int getX() { return (int) tx; }
			// Turns ty, counted from the bottom, into input y from the top: ty = 100 gives 700.
			public int getY() { return (int) (800 - ty); }
			public boolean isKeyPressed(int key) { return keys.contains(key); }
		};
		main = new Main(proxy(Connector.class, connector));
		main.create();
	}

	/**
	 * Frames until the splash has loaded every asset and the menu is on top
	 */
	public Harness menu() throws InterruptedException {
		while (top() instanceof Splash) {
			frame();
			Thread.sleep(5);
		}
		return this;
	}

	public void frame() {
		// Cleared first, so gl holds only the calls of the latest frame.
		gl.clear();
		main.render();
	}

	public void frames(float seconds) {
		// About seconds / dt frames, one more when float steps fall just short.
		for (float t = 0; t < seconds; t += dt) frame();
	}

	/**
	 * A touch at a screen point, y counted from the bottom as the game draws
	 */
	public void touch(float x, float y) {
		tx = x;
		ty = y;
		touched = true;
		// touched is true for this one frame only, so justTouched fires once per touch.
		frame();
		touched = false;
	}

	public void touch(Box box) {
		touch(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
	}

	public void back() {
		// Escape is held for one frame and released on the next.
		keys.add(Keys.ESCAPE);
		frame();
		keys.clear();
		frame();
	}

	public State top() {
		// Reads the Manager's private state stack; peek throws when it is empty.
		Stack<State> states = get(get(main, "manager"), "states");
		return states.peek();
	}

	public int depth() {
		return this.<Stack<State>>get(get(main, "manager"), "states").size();
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			return (T) field(o, name).get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object o, String name, Object value) {
		try {
			field(o, name).set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object o, String name) throws NoSuchFieldException {
		// Walks up the superclasses, so inherited private fields such as Box's x are found too.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * An implementation of type that records each call as its name and arguments. GL status
	 * queries answer 1, music plays from play to stop, and audio hands out recording music and sounds.
	 */
	private <T> T proxy(Class<T> type, List<String> calls) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
			String name = m.getName();
			if (name.equals("hashCode")) return System.identityHashCode(p);
			if (name.equals("equals")) return p == args[0];
			if (name.equals("toString")) return type.getSimpleName();
			// True only when a play came after the last stop; with no play, lastIndexOf gives −1
			// and it is false.
			if (name.equals("isPlaying")) return calls.lastIndexOf("play") > calls.lastIndexOf("stop");
			if (name.equals("newMusic")) return proxy(Music.class, music);
			if (name.equals("newSound")) return proxy(Sound.class, sounds);
			StringBuilder call = new StringBuilder(name);
			if (args != null) {
				for (Object a : args) {
					// IntBuffer arguments get 1 at their position, so queries that fill a buffer
					// see a result; they are not recorded.
					if (a instanceof IntBuffer b) b.put(b.position(), 1);
					else call.append(' ').append(a);
				}
			}
			calls.add(call.toString());
			Class<?> r = m.getReturnType();
			// Other object return types get null, so a caller that uses one throws.
			return r == int.class ? 1 : r == long.class ? 1L : r == float.class ? 0f : r == boolean.class ? false
					: r == String.class ? "" : null;
		}));
	}
}
