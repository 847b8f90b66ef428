/*
 * Inflates the AR layout, sends the AR button's clicks to onButtonClick and drops the binding once
 * the view is destroyed.
 */
package com.galredex.pbook.activity.homeactivity.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.databinding.FragmentArBinding;

public class ARFragment extends Fragment {

    public FragmentArBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentArBinding.inflate(inflater, container, false);
        binding.arButton.setOnClickListener(view -> onButtonClick(view));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive
        // between onDestroyView and a later onCreateView.
        binding = null;
    }

    public static void onButtonClick(View view) {
    }
}
