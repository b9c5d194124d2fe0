/*
 * Builds a list of explicit component Intents chosen by the device brand, then tries them in order
 * and keeps the first one that IntentUtils.canResolveIntent accepts. findBrandIntent lowercases
 * Build.BRAND and picks at most one branch of candidates, each made by buildComponentIntent and
 * sometimes given extra data, an action or a category. The first resolvable candidate is stored in
 * the shared brandIntent field and returned. A call that finds nothing returns null and leaves any
 * earlier stored value untouched.
 */
package app.miraren.store;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.display.StringTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks an Intent for one of several hard-coded components, chosen by the device brand.
 */
public class BrandIntents {
  /**
   * Last Intent that findBrandIntent resolved, or null until one is found; volatile so other
   * threads see the latest write without taking the class lock.
   */
  @Nullable public static volatile Intent brandIntent = null;

  /**
   * Returns the first candidate Intent for the current brand that can be resolved and remembers
   * it, or null if none can.
   */
  @Nullable
  public static Intent findBrandIntent(@NonNull Context context) {
    // Locale.US keeps the lowercasing independent of the device locale, so locale-specific case
    // rules cannot change the brand string that the comparisons below see.
    String brand = Build.BRAND.toLowerCase(Locale.US);

    // Stays empty when the brand matches no branch, so the loop below does nothing and the method
    // returns null.
    List<Intent> candidates = new ArrayList<>();

    // Only the first equal branch runs, and two of the branches each accept two different brand
    // strings.
    if (brand.equals(StringTable.get(1616))) {
      candidates.add(buildComponentIntent(StringTable.get(1669), StringTable.get(1670)));
    } else if (brand.equals(StringTable.get(1615))) {
      candidates.add(buildComponentIntent(StringTable.get(1663), StringTable.get(1664)));
      candidates.add(buildComponentIntent(StringTable.get(1665), StringTable.get(1666)));
      candidates.add(buildComponentIntent(StringTable.get(1667), StringTable.get(1668)));
    } else if (brand.equals(StringTable.get(1614)) || brand.equals(StringTable.get(1605))) {
      candidates.add(buildComponentIntent(StringTable.get(1661), StringTable.get(1662)));
    } else if (brand.equals(StringTable.get(1613))) {
      candidates.add(buildComponentIntent(StringTable.get(1659), StringTable.get(1660)));
    } else if (brand.equals(StringTable.get(1612))) {
      candidates.add(buildComponentIntent(StringTable.get(1652), StringTable.get(1653)));
      candidates.add(buildComponentIntent(StringTable.get(1654), StringTable.get(1655)));
      // setData returns the same Intent, so the extra URI is attached to the candidate that is
      // added to the list.
      candidates.add(buildComponentIntent(StringTable.get(1656), StringTable.get(1657)).setData(Uri.parse(StringTable.get(1658))));
    } else if (brand.equals(StringTable.get(1611))) {
      candidates.add(buildComponentIntent(StringTable.get(1649), StringTable.get(1650)).setData(Uri.parse(StringTable.get(1651))));
    } else if (brand.equals(StringTable.get(1610)) || brand.equals(StringTable.get(1604))) {
      candidates.add(buildComponentIntent(StringTable.get(1636), StringTable.get(1637)));
      candidates.add(buildComponentIntent(StringTable.get(1638), StringTable.get(1639)));
      // This candidate also needs an action set, not just a component, for its resolution check to
      // match.
      candidates.add(buildComponentIntent(StringTable.get(1640), StringTable.get(1641)).setAction(StringTable.get(1642)));
      candidates.add(buildComponentIntent(StringTable.get(1643), StringTable.get(1644)));
      candidates.add(buildComponentIntent(StringTable.get(1645), StringTable.get(1646)));
      candidates.add(buildComponentIntent(StringTable.get(1647), StringTable.get(1648)));
    } else if (brand.equals(StringTable.get(1609))) {
      candidates.add(buildComponentIntent(StringTable.get(1630), StringTable.get(1631)));
      candidates.add(buildComponentIntent(StringTable.get(1632), StringTable.get(1633)));
      candidates.add(buildComponentIntent(StringTable.get(1634), StringTable.get(1635)));
    } else if (brand.equals(StringTable.get(1608))) {
      candidates.add(buildComponentIntent(StringTable.get(1628), StringTable.get(1629)));
    } else if (brand.equals(StringTable.get(1607))) {
      // This candidate also carries a category, which becomes part of the match when the candidate
      // is resolved.
      candidates.add(buildComponentIntent(StringTable.get(1625), StringTable.get(1626)).addCategory(StringTable.get(1627)));
    } else if (brand.equals(StringTable.get(1606))) {
      candidates.add(buildComponentIntent(StringTable.get(1623), StringTable.get(1624)));
    } else if (brand.equals(StringTable.get(1603))) {
      candidates.add(buildComponentIntent(StringTable.get(1617), StringTable.get(1618)));
      candidates.add(buildComponentIntent(StringTable.get(1619), StringTable.get(1620)));
      candidates.add(buildComponentIntent(StringTable.get(1621), StringTable.get(1622)));
    }

    // Candidates are tried in the order they were added, so earlier entries in a branch take
    // priority over later ones.
    for (Intent intent : candidates) {
      if (IntentUtils.canResolveIntent(context, intent)) {
        // The write and return happen under the class lock, so concurrent callers store their
        // results one at a time.
        synchronized (BrandIntents.class) {
          brandIntent = intent;
          return intent;
        }
      }
    }

    // Reached when the list is empty or no candidate resolves; brandIntent keeps whatever value it
    // had before.
    return null;
  }

  /**
   * Creates an explicit Intent that names only a component, with no action, data or category;
   * callers chain further setters on the result.
   */
  public static Intent buildComponentIntent(String packageName, String className) {
    Intent result = new Intent();
    result.setComponent(new ComponentName(packageName, className));
    return result;
  }
}
