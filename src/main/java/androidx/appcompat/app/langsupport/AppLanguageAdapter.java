/*
 * A RecyclerView adapter of language rows that tracks a single selected index. The activity sets
 * the starting index before loading data, a tap moves the selection and redraws only the old and
 * new rows, and getCurrentLangCode reads the code at that index. Each bound row shows its title
 * and flag, and the selected row is marked both selected and checked.
 */
package androidx.appcompat.app.langsupport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.SimpleRecyclerAdapter2;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public class AppLanguageAdapter extends SimpleRecyclerAdapter2<AppLanguageModel> {
    /**
     * Index into the current items; setCurrentLangIndex stores it without any bounds check.
     */
    private int mSelectedIndex;

    public AppLanguageAdapter() {
    }

    public AppLanguageAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Reads the row at mSelectedIndex, so it relies on that index being valid for the current
     * items.
     */
    public String getCurrentLangCode() {
        return getItem(mSelectedIndex).getCode();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    public void onInternalItemClicked(RecyclerView.ViewHolder holder, View v, int position) {
        super.onInternalItemClicked(holder, v, position);

        // Tapping the already selected row changes nothing; otherwise both the old and new rows
        // are redrawn, so one unchecks and the other checks.
        if (position != mSelectedIndex) {
            int oldPosition = mSelectedIndex;
            mSelectedIndex = position;
            notifyItemChangedWithEmptyPayload(oldPosition);
            notifyItemChangedWithEmptyPayload(mSelectedIndex);
        }
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LanguageViewHolder) {
            ((LanguageViewHolder) holder).bind(getItem(position), position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context(parent)).inflate(R.layout.ap_ad_language_item, parent, false);
        return new LanguageViewHolder(view);
    }

    /**
     * Call before refresh so the first bind shows this row as checked.
     */
    public void setCurrentLangIndex(int currentLangIndex) {
        mSelectedIndex = currentLangIndex;
    }

    public class LanguageViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
        private final ImageView ivIcon;
        private final CheckedTextView txtLanguage;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            txtLanguage = itemView.findViewById(R.id.checkTextView);
        }

        /**
         * The selected and checked states are set on every bind, so recycled views do not keep a
         * previous row's check mark.
         */
        private void bind(@NonNull AppLanguageModel item, int position) {
            itemView.setSelected(mSelectedIndex == position);
            txtLanguage.setText(item.getTitle());
            txtLanguage.setChecked(mSelectedIndex == position);
            
            int icon = item.getIcon();
            // An icon of 0, which AppLanguageFlagUtil returns for an unknown code, skips
            // setImageResource.
            if (ivIcon != null && icon != 0) {
                try {
                    ivIcon.setImageResource(icon);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
