/*
 * Groups sizes by aspect ratio, keeping each ratio's sizes in a sorted set without duplicates.
 * addSize finds the ratio by calling matches on each existing key, so lookup is a linear scan
 * rather than a hash probe.
 */
package com.aliyun.common.utils;

import java.util.HashMap;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class AspectRatioSizeMap {
    private final HashMap<AspectRatio, SortedSet<Size>> sizesByRatio = new HashMap<>();

    public AspectRatioSizeMap() {
    }

    public void clear(){
        sizesByRatio.clear();
    }

    public void removeAspectRatio(AspectRatio aspectRatio) {
        sizesByRatio.remove(aspectRatio);
    }

    /**
     * Adds the size under its matching aspect ratio, creating a new ratio entry if none matches.
     * Returns false if the size was already present.
     */
    public boolean addSize(Size size) {
        Set<AspectRatio> aspectRatios = sizesByRatio.keySet();
        for (AspectRatio aspectRatio : aspectRatios) {
            if (aspectRatio.matches(size)) {
                SortedSet<Size> sizes = sizesByRatio.get(aspectRatio);
                if (sizes.contains(size)) {
                    return false;
                }
                sizes.add(size);
                return true;
            }
        }
        // No key matched, so a new ratio is built from this size's width and height; TreeSet needs
        // Size to be Comparable.
        SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        sizesByRatio.put(
                AspectRatio.of(size.getWidth(), size.getHeight()),
                sizes);
        return true;
    }

    public Set<AspectRatio> getAspectRatios() {
        // Returns the map's live key view, so removals through it change the map.
        return sizesByRatio.keySet();
    }

    public SortedSet<Size> getSizes(AspectRatio ratio) {
        // Null when the ratio has no entry.
        return sizesByRatio.get(ratio);
    }
}
