/*
 * Shows a dialog, anchored to the bottom of the screen, that lists course packages, shows the
 * price of the tapped one and passes the confirmed choice to a PackageSelectListener. setData must
 * be called before the view is created, because initList hands packages to the adapter and confirm
 * reads it. The selection is kept both as selectedIndex and as each package's isonclick flag. The
 * adapter reads that flag to colour the rows.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.databinding.DialogSesamePackageBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class SesamePackageDialog extends DialogFragment {
    public static final String TAG = "SesamePackageDialog";
    public DialogSesamePackageBinding binding;
    public List<Courepackage> packages;
    public PackageAdapter adapter;
    /**
     * -1 means nothing selected; the confirm button rejects any index outside the package list.
     */
    public int selectedIndex = -1;
    public String currency;
    public PackageSelectListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 禁用Dialog默认标题
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSesamePackageBinding.inflate(inflater, container, false);
        initList();
        bindListeners();
        return binding.getRoot();
    }

    public final void bindListeners() {
        binding.closeLayout.setOnClickListener(this::onCancelClick);
        binding.confirmText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (selectedIndex < 0 || selectedIndex >= packages.size()) {
                    CommonUtils.showToast("请选择一个套餐");
                    return;
                }
                // The dialog closes only when a listener is set; without one, confirm leaves it
                // open.
                if (listener != null) {
                    listener.onPackageSelected(packages.get(selectedIndex));
                    dismiss();
                }

            }
        });
    }

    public final void initList() {
        adapter = new PackageAdapter(getActivity(), R.layout.coursedetails_surebuy_item_layout, packages);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onPackageClick(parent, view, position, id));
    }

    private void onPackageClick(AdapterView<?> parent, View view, int position, long id) {
        binding.titleLayout.setVisibility(View.VISIBLE);
        Courepackage recentpackage = null;
        // Remembers the previously selected package so its highlight can be cleared.
        if (selectedIndex >= 0) {
            recentpackage = adapter.getItem(selectedIndex);
        }
        Courepackage courepackage = adapter.getItem(position);
        // The shown price is the package price converted by multiplyPrice with the currency code
        // passed to setData.
        String price = CommonUtils.multiplyPrice(courepackage.getPackage_price(), currency);
        binding.moneyText.setText(price);
        // Tapping the already selected package keeps it selected rather than toggling it off;
        // either branch ends with the tapped row highlighted.
        if (recentpackage != null && courepackage.getPackage_id().equals(recentpackage.getPackage_id())) {
            courepackage.setIsonclick(true);
            selectedIndex = position;
        } else {
            courepackage.setIsonclick(true);
            if (recentpackage != null) {
                recentpackage.setIsonclick(false);
            }
            selectedIndex = position;
        }
        // A full refresh lets the adapter recolour both the old and the new row from their flags.
        adapter.notifyDataSetChanged();
    }

    public void setData(@NotNull List<Courepackage> packageList, String code) {
        packages = packageList;
        currency = code;
        // Clears every flag so a list reused from an earlier opening starts with no row
        // highlighted.
        for (Courepackage pack : packageList) {
            pack.setIsonclick(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer maths exact: a 1920 px tall screen gives a 960
        // px dialog.
        lp.height = 5 * dm.heightPixels / 10;
        window.setAttributes(lp);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public String getDialogTag() {
        return TAG;
    }

    public void setPackageSelectListener(PackageSelectListener listener) {
        this.listener = listener;
    }

    public static class PackageAdapter extends MyBaseAdapter<Courepackage> {

        public PackageAdapter(Context context, int layoutResId, List<Courepackage> datas) {
            super(context, layoutResId, datas);
        }

        @Override
        public void setConvert(CommonViewHolder holder, Courepackage item) {

            TextView tv2 = ((TextView) holder.getView(R.id.packageinfo));
            holder.setTextViewText(R.id.packageinfo, item.getPackage_name() +  " : " +item.getPackage_desc());

            // The row style follows the isonclick flag set in onPackageClick: white text on the
            // buy shape when selected, grey text on the plain shape otherwise.
            if (item.isonclick()) {
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv2.setBackgroundResource(R.drawable.coursedetails_buytry_buy_styleshape);
            } else {
                tv2.setTextColor(Color.parseColor("#585858"));
                tv2.setBackgroundResource(R.drawable.coursedetails_surebuy_styleshape);
            }

        }

    }

    public interface PackageSelectListener {
        void onPackageSelected(Courepackage pckage);
    }
}
