/*
 * Binds LanguageActivity's two rows and two radio buttons from a root view and routes taps on both
 * rows to the activity's onClick. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup throws if the id is absent or the view is of another type, so the
 * layout must contain all four views. unbind clears the fields and the row listeners once and
 * throws on a second call.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    private View contentEnglishView;
    private View contentThaiView;

    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.content_english, "field 'contentEnglish' and method 'onClick'");
        target.contentEnglish = Utils.castView(view, R.id.content_english, "field 'contentEnglish'", LinearLayout.class);
        contentEnglishView = view;
        // The debouncing listener ignores a click that arrives before the main thread has finished
        // with the previous one, so a rapid double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_thai, "field 'contentThai' and method 'onClick'");
        target.contentThai = Utils.castView(view, R.id.content_thai, "field 'contentThai'", LinearLayout.class);
        contentThaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
        target.rbThai = Utils.findRequiredViewAsType(source, R.id.rbThai, "field 'rbThai'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEnglish = null;
        target.contentThai = null;

        target.rbEnglish = null;
        target.rbThai = null;

        // Removing the listeners drops the anonymous ones that hold the activity.
        contentEnglishView.setOnClickListener(null);
        contentEnglishView = null;
        contentThaiView.setOnClickListener(null);
        contentThaiView = null;
    }
}
