/*
 * Walks every layout in R.layout, keeps those whose root tag is "layout/<name>_0", and binds each
 * of them. When DataBinderMapperImpl is on the classpath, the binding comes from DataBindingUtil.
 * Otherwise the generated <Name>BindingImpl is built by reflection from a null component and the
 * inflated root, and a layout without that class is counted as not built. Every public View field
 * on the binding's generated base classes must be non-null. Fragments a layout added are removed
 * before the next layout. The totals are then checked against MAPPED and against each other.
 */
package com.obreno.thacustomer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obreno.thacustomer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the app's DataBinderMapperImpl maps (each carries the root tag "layout/<file>_0" the
 * mapper checks) is inflated and bound, and each view its binding names must be found with the
 * class the binding casts it to. Bound through DataBindingUtil once the mapper is in the build;
 * until then each binding that is built is made the way the mapper makes it, and the message
 * names the layouts whose bindings are not built yet.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {
  /** The number of layouts DataBinderMapperImpl maps. */
  private static final int MAPPED = 89;

  @Test
  public void everyMappedLayoutBinds() throws Exception {
    // an activity's inflater, which makes the fragments a layout holds (the map screens' SupportMapFragment)
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Material component views refuse to inflate without a MaterialComponents theme, so the
    // activity is wrapped in one.
    Context context = new ContextThemeWrapper(activity,
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Checked once; whether the mapper class exists decides the binding path for every layout.
    boolean mapper = exists("androidx.databinding.DataBinderMapperImpl");
    int mapped = 0;
    List<String> bound = new ArrayList<>();
    List<String> notBuilt = new ArrayList<>();
    for (Field f : R.layout.class.getFields()) {
      String name = f.getName();
      // R.layout fields are static ints, so reading one with a null receiver gives the resource
      // id.
      int id = f.getInt(null);
      // Only data-binding layouts carry this tag; any other layout, or one whose tag cannot be
      // read, is skipped. Example: activity_main counts only if its root's tag is
      // "layout/activity_main_0".
      if (!("layout/" + name + "_0").equals(rootTag(context, id))) {
        continue;
      }
      mapped++;
      // Example: the layout item_way_bill gives the class ItemWayBillBindingImpl.
      String impl = "com.obreno.thacustomer.databinding." + camel(name) + "BindingImpl";
      ViewDataBinding binding;
      if (mapper) {
        binding = DataBindingUtil.inflate(inflater, id, null, false);
      } else if (exists(impl)) {
        // Uses the Impl constructor that takes a DataBindingComponent and the root view, passing a
        // null component.
        binding = (ViewDataBinding) Class.forName(impl)
            .getConstructor(DataBindingComponent.class, View.class)
            .newInstance(null, inflater.inflate(id, null, false));
      } else {
        notBuilt.add(name);
        continue;
      }
      assertNotNull(name, binding);
      // Makes sure DataBindingUtil returned this layout's own Impl class.
      assertEquals(name, impl, binding.getClass().getName());
      // Walks from the Impl's superclass up to ViewDataBinding, which is excluded, so the
      // generated base classes' view fields are checked while the Impl's own fields are not.
      for (Class<?> c = binding.getClass().getSuperclass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        for (Field v : c.getDeclaredFields()) {
          // Only public View-typed fields are checked, so variables and other fields are skipped;
          // each one must have been found when binding.
          if (Modifier.isPublic(v.getModifiers()) && View.class.isAssignableFrom(v.getType())) {
            assertNotNull(name + "." + v.getName(), v.get(binding));
          }
        }
      }
      assertTrue(name, binding.getRoot() instanceof ViewGroup);
      bound.add(name);
      // Layouts holding fragments add them to the shared activity; removing them with commitNow
      // keeps them from piling up from one layout to the next.
      for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
      }
    }
    // A different count means a data-binding layout was added, removed or not found in this
    // configuration.
    assertEquals(MAPPED, mapped);
    assertEquals("bound " + bound + "; bindings not in the build yet: " + notBuilt,
        mapped, bound.size() + notBuilt.size());
    // With the mapper present every layout must bind; without it at least one binding must have
    // been built.
    assertTrue("the mapper is in the build only with every binding", mapper ? notBuilt.isEmpty() : !bound.isEmpty());
    System.out.println("BoundLayoutsTest: bound " + bound.size() + " of " + mapped
        + " mapped layouts" + (notBuilt.isEmpty() ? "" : "; not built yet: " + notBuilt));
  }

  /**
   * The root element's android:tag, read without inflating the layout's views; null for a library
   * layout that exists only in another configuration (the count of mapped layouts above would show
   * a mapped one missing).
   */
  private static String rootTag(Context context, int id) throws Exception {
    XmlResourceParser parser;
    try {
      // getLayout throws NotFoundException when this configuration has no layout for the id.
      parser = context.getResources().getLayout(id);
    } catch (Resources.NotFoundException e) {
      return null;
    }
    // Advances to the first START_TAG, the root element, whose attributes are read next.
    while (parser.next() != XmlPullParser.START_TAG) {
    }
    // Null when the root element has no android:tag.
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
  }

  private static boolean exists(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /**
   * Each part between underscores must be non-empty, or charAt(0) throws.
   */
  private static String camel(String name) {
    StringBuilder s = new StringBuilder();
    for (String p : name.split("_")) {
      s.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
    }
    return s.toString();
  }
}
