/*
 * List helpers: union, intersection and difference drop duplicates and return sorted lists,
 * reverse works on the caller's list, exist searches by string form, and shuffleList shuffles in
 * place using swap. The set operations go through a HashSet, so elements need consistent equals
 * and hashCode, and the sort needs them to be mutually comparable. An inner class runs the same
 * operations on sample TreeSets and logs each result as JSON.
 */
package com.pelleren.libs.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class ArrayListUtils {

    public <T> List union(List<T> a, List<T> b) {
        Set<T> set = new HashSet<>(a);
        set.addAll(b);
        List result = new ArrayList<>(set);
        // Sorting the raw list throws if the elements are not comparable with each other; as an
        // example, a union of [3, 1, 3] and [2] gives [1, 2, 3].
        Collections.sort(result);
        return result;
    }

    public <T> List intersection(List<T> a, List<T> b) {
        Set<T> set = new HashSet<>(a);
        // Keeps only the elements of a that also occur in b.
        set.retainAll(b);
        List result = new ArrayList<>(set);
        Collections.sort(result);
        return result;
    }

    public <T> List difference(List<T> a, List<T> b) {
        Set<T> set = new HashSet<>(a);
        // Takes away from a every element that occurs in b, so [1, 2, 3] minus [2] gives [1, 3].
        set.removeAll(b);
        List result = new ArrayList<>(set);
        Collections.sort(result);
        return result;
    }

    public <T> List<T> reverse(List<T> list) {

        // The caller's list is reversed in place, and a reversed copy is then returned, so both
        // lists end up reversed.
        Collections.reverse(list);
        return new ArrayList<>(list);
    }

    public <T> int exist(List<T> arr, Object val) {
        for (int i = 0; i < arr.size(); i++) {
            // Matching is by string form, so the Integer 5 matches "5"; a null val throws, and -1
            // means no match.
            if (String.valueOf(arr.get(i)).equals(val.toString()))
                return i;
        }
        return -1;
    }

    public static <E> List shuffleList(List<E> list) {
        int size = list.size();
        Random random = new Random();

        // This first random value is thrown away, and the shuffle does not use it.
        random.nextInt();

        for (int i = 0; i < size; i++) {
            // Each position i swaps with a random index from i up to size - 1; with size 3,
            // position 0 draws from 0..2, then 1..2, then 2. An empty list skips the loop.
            swap(list, i, i + random.nextInt(size - i));
        }
        return list;

    }

    public static <E> void swap(List<E> list, int i, int j) {
        E temp = list.get(i);
        list.set(i, list.get(j));
        list.set(j, temp);
    }

    /**
     * With the sample data, union logs 0, 2, 4, 5, 6, 7, 8, 9, 10, intersection logs 5, 6, 8, 10
     * and difference logs 0, 2, 4.
     */
    public class Example {

        private void union() {
            TreeSet<Integer> a = new TreeSet<>(Arrays.asList(0, 2, 4, 5, 6, 8, 10));
            TreeSet<Integer> b = new TreeSet<>(Arrays.asList(5, 6, 7, 8, 9, 10));
            Set<Integer> set = new TreeSet<>(a);
            set.addAll(b);

            Logg.json(new Gson().toJson(set));
        }

        private void intersection() {
            TreeSet<Integer> a = new TreeSet<>(Arrays.asList(0, 2, 4, 5, 6, 8, 10));
            TreeSet<Integer> b = new TreeSet<>(Arrays.asList(5, 6, 7, 8, 9, 10));
            Set<Integer> set = new TreeSet<>(a);
            set.retainAll(b);

            Logg.json(new Gson().toJson(set));
        }

        private void difference() {
            TreeSet<Integer> a = new TreeSet<>(Arrays.asList(0, 2, 4, 5, 6, 8, 10));
            TreeSet<Integer> b = new TreeSet<>(Arrays.asList(5, 6, 7, 8, 9, 10));
            Set<Integer> set = new TreeSet<>(a);
            set.removeAll(b);

            Logg.json(new Gson().toJson(set));
        }

        private void reverse() {
            TreeSet<Integer> a = new TreeSet<>(Arrays.asList(0, 2, 4, 5, 6, 8, 10));
            TreeSet<Integer> b = new TreeSet<>(Arrays.asList(5, 6, 7, 8, 9, 10));
            List<Integer> list = new ArrayList<>(a);
            Collections.reverse(list);

            Logg.json(new Gson().toJson(list));
        }

    }


    }
