/*
 * Feeds a sectioned course list in which header entries carry a ClassItemBean and normal entries
 * carry a HomeCourseCardData. convertHeader sets a section title and its spacing. convert fills a
 * course card's title, tag row, remaining-places badge, description, campus, teacher, price and
 * photo. deleteItem removes one card by product id.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.HomeCourseCardData;
import com.jalnelia.custom.bean.ResponseHomeTabData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.bean.TitleAndNormalEntity;
import com.jalnelia.alrabex.utils.CourseCardUtils;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewHomeCourseRvAdapter
        extends BaseSectionQuickAdapter<TitleAndNormalEntity, BaseViewHolder> {

    /**
     * A single scratch buffer handed to CourseCardUtils.dealTag on every card bind, so all rows
     * share it instead of allocating one per bind.
     */
    private StringBuilder builder = new StringBuilder();

    /**
     * Uses the default card and header layouts. Only this constructor registers ll_more for child
     * clicks, so the three-argument constructor leaves it unregistered.
     */
    public NewHomeCourseRvAdapter(List<TitleAndNormalEntity> data) {
        this(R.layout.item_home_tab_first_course, R.layout.item_home_first_course_title, data);
        addChildClickViewIds(R.id.ll_more);
    }

    public NewHomeCourseRvAdapter(int layoutResId, int sectionHeadResId,
                                  List<TitleAndNormalEntity> data) {
        // The superclass takes the header layout first, which is the reverse of this constructor's
        // parameter order.
        super(sectionHeadResId, layoutResId, data);
    }

    /**
     * Scans entries in order and skips headers, other payload types and cards with an empty
     * product id. The first card whose id equals productId is removed and the loop stops
     * immediately, so duplicates beyond the first stay and the list is not iterated after it
     * changes. A null productId matches nothing.
     */
    public void deleteItem(String productId) {
        List<TitleAndNormalEntity> data = getData();
        if (data != null) {
            for (TitleAndNormalEntity datum : data) {
                if (!datum.isHeader() && datum
                        .getData() instanceof HomeCourseCardData) {
                    HomeCourseCardData cardData =
                            (HomeCourseCardData) datum
                                    .getData();
                    if (!TextUtils.isEmpty(cardData.getProductId())) {
                        if (cardData.getProductId().equals(productId)) {
                            remove(datum);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TitleAndNormalEntity item) {
        // Normal entries must hold HomeCourseCardData; any other payload throws ClassCastException
        // here.
        HomeCourseCardData data = (HomeCourseCardData) item.getData();

        // With a season, tv_title must be a MyTextView, which receives the season and class name
        // together. Without one, only the plain class name is set.
        if (!TextUtils.isEmpty(data.getSeason())) {
            ((MyTextView) holder.getView(R.id.tv_title))
                    .setDefaultSeasonText(data.getSeason(), data.getClassName());
        } else {
            holder.setText(R.id.tv_title, data.getClassName());
        }

        // The tag row is shown when the place flag is set or the tag list is non-empty.
        // tv_course_amount inside it appears only with the place flag. For example, no place flag
        // and two tags shows ll_tag with tv_course_amount gone.
        if (data.getWhetherHavePlace()
                || (data.getProductTagList() != null && data.getProductTagList().size() != 0)) {
            holder.setGone(R.id.ll_tag, false);
            holder.setGone(R.id.tv_course_amount, !data.getWhetherHavePlace());
            CourseCardUtils.dealTag(getContext(), data, builder,
                    (TextView) holder.getView(R.id.tv_tag), data.getWhetherHavePlace());
        } else {
            holder.setGone(R.id.ll_tag, true);
        }

        // getLeftNum must be a numeric string, or parseInt throws. The badge appears only for 1 to
        // 5 remaining: 3 shows the left_num text, while 0, negatives or 6 hide it.
        int num = Integer.parseInt(data.getLeftNum());
        if (num > 5 || num <= 0) {
            holder.setGone(R.id.tv_course_class_type, true);
        } else {
            holder.setGone(R.id.tv_course_class_type, false);
            holder.setText(R.id.tv_course_class_type,
                    getContext().getString(R.string.left_num, data.getLeftNum()));
        }

        // Description and campus are each hidden when their text is empty; the text is set either
        // way.
        holder.setGone(R.id.tv_description, TextUtils.isEmpty(data.getProductIntroduction()));
        holder.setText(R.id.tv_description, data.getProductIntroduction());

        holder.setGone(R.id.tv_address, TextUtils.isEmpty(data.getCampusName()));
        holder.setText(R.id.tv_address, data.getCampusName());

        holder.setText(R.id.tv_name, data.getTeacherName());
        holder.setText(R.id.tv_price, MoneyFormatUtils.getDefaultMallMoney20Span(data.getCurrentPrice()));
        ImageView photo = (ImageView) holder.getView(R.id.iv_photo);
        ImgUtils.setHeadImg(photo, data.getTeacherHeadImgUrl(), getContext());
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, TitleAndNormalEntity item) {
        ResponseHomeTabData.ClassItemBean bean =
                (ResponseHomeTabData.ClassItemBean) item.getData();
        // section header name text view
        holder.setText(R.id.tv_header_title, bean.getClassItemName());
        // The cast requires rl_title's parent to be a LinearLayout.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) holder.getView(R.id.rl_title).getLayoutParams();
        // A header at adapter position 1 gets a 15dp top margin and every other header 20dp. Both
        // get a 1dp bottom margin, converted with AutoSizeUtils.
        if (holder.getAdapterPosition() == 1) {
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 15);
        } else {
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 20);
        }
        params.bottomMargin = AutoSizeUtils.dp2px(getContext(), 1);
        holder.getView(R.id.rl_title).setLayoutParams(params);
    }

}
