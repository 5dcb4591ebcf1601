// List adapter of the phrase channel: phrase cards (type 1) and added-user cards (type 2).
package phrase.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.ArrayList;
import java.util.List;

import app.main.phrase.R;

/**
 * The item type that PhraseBean.getItemType() returns picks the layout, 1 or 2; the adapter starts
 * without data.
 */
public final class EventSink extends BaseMultiItemQuickAdapter<PhraseBean, BaseViewHolder> {
    public EventSink() {
        super(null);
        addItemType(1, R.layout.item_phrase);
        addItemType(2, R.layout.item_phrase_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhraseBean item) {
        RoboUserBean user = item.getUser();
        // The empty nick keeps a recycled row from showing the previous user's name.
        holder.setText(R.id.tv_phrase_nick, user != null ? user.getNickName() : "");
        ImageView avatar = holder.getView(R.id.iv_phrase_avatar);
        if (user != null && !TextUtils.isEmpty(user.getPic())) {
            Glide.with(avatar).load(user.getPic()).into(avatar);
        } else {
            // Clearing cancels any load still pending for this recycled view, so another user's
            // picture can't arrive later and land on this row.
            Glide.with(avatar).clear(avatar);
            avatar.setImageDrawable(null);
        }
        // Both types share the nick and avatar views; only type 1 has a question text to fill.
        if (item.getItemType() == 1) {
            holder.setText(R.id.tv_phrase_question, joinQuestion(item));
        }
    }

    /**
     * The question words in order, with the words at blank_index shown as blanks.
     */
    public static String joinQuestion(PhraseBean item) {
        List<String> words = item.getQuestion() != null ? item.getQuestion() : new ArrayList<>();
        List<Integer> blanks = item.getBlank_index();
        StringBuilder builder = new StringBuilder();
        // Words are joined with no separator: ["I","like","tea"] with blank_index [1] gives
        // "I＿tea"; with null blanks every word is shown, and indexes beyond the list have no
        // effect.
        for (int i = 0; i < words.size(); i++) {
            builder.append(blanks != null && blanks.contains(i) ? "＿" : words.get(i));
        }
        return builder.toString();
    }
}
