/*
 * Custom FrameLayout for an item that fills a button, a task title and a task description found by
 * ViewIds ids. Each setter gets its child through findCachedView, which keeps findViewById results
 * in viewCache keyed by id. Setters ignore null input and missing children, leaving the current
 * content as it was.
 */
package PQ6.qq96.pp.p9pp.itemview;

import app.ui.tabs.ViewIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemView extends FrameLayout {

    /**
     * 查找View并存储缓存
     * @param id View的ID
     * @return 找到的View，未找到返回null
     */
    public View findCachedView(int id) {
        // A hit returns at once; nothing in this class removes entries, so a found view stays
        // cached for the life of this object.
        View view = viewCache.get(id);
        if (view != null) return view;
        view = findViewById(id);
        // Misses are not stored, so an id that is absent now is searched again on the next call.
        if (view != null) viewCache.put(id, view);
        return view;
    }

    // 设置按钮背景
    public final void setItemBtnBackground(@DrawableRes int background){
        // Resolved with the view's own context; when no drawable comes back the button keeps its
        // old background.
        Drawable drawable = ContextCompat.getDrawable(getContext(), background);
        if (drawable != null) {
            TextView itemBtn = (TextView) findCachedView(ViewIds.viewItemBtn);
            if(itemBtn != null) itemBtn.setBackground(drawable);
        }
    }

    // 设置按钮文本
    public final void setItemBtnText(SpannableString btnText){
        // A null argument is ignored rather than clearing the text; the description and title
        // setters below behave the same way.
        if(btnText != null) {
            TextView itemBtn = (TextView) findCachedView(ViewIds.viewItemBtn);
            if (itemBtn != null) itemBtn.setText(btnText);
        }
    }

    // 设置任务描述
    public final void setItemtaskDesc(SpannableString taskDesc){
        if(taskDesc != null){
            TextView itemTaskDesc = (TextView) findCachedView(ViewIds.viewItemTaskDesc);
            if(itemTaskDesc != null) itemTaskDesc.setText(taskDesc);
        }
    }

    // 设置任务标题
    public final void setItemtaskTitle(SpannableString taskTitle){
        if(taskTitle != null){
            TextView itemtaskTitle = (TextView) findCachedView(ViewIds.viewItemTaskTitle);
            if(itemtaskTitle != null) itemtaskTitle.setText(taskTitle);
        }
    }

    // View缓存映射
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    protected ItemView(){
        super(null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
