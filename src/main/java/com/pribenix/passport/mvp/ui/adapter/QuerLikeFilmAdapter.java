/*
 * Shows film search results as rows of the like-film list and tints the last match of the search
 * keyword in each film name. convert reads the keyword set by setWordKey each time a row is bound,
 * so a new keyword affects only rows bound after the change. Each entity is cast to a movie search
 * bean, so the list must hold only that type.
 */
package com.pribenix.passport.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.MovieSearchBeanList;

import java.util.List;

@SuppressWarnings("unchecked")
public class QuerLikeFilmAdapter extends BaseQuickAdapter<MultiItemEntity,BaseViewHolder>{

   /**
    * Reassigned to the bound row's name view on each convert call, so it carries no state from one
    * row to the next.
    */
   private TextView tvFilmName;
    /**
     * 关键字
     */
    private String wordKey;

    public void setWordKey(String wordKey) {
        this.wordKey = wordKey;
    }

    public QuerLikeFilmAdapter(List<MultiItemEntity> data) {
        super(R.layout.adapter_like_film_item,data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity entity) {
        MovieSearchBeanList.MovieSearchBean bean = (MovieSearchBeanList.MovieSearchBean)entity;
        tvFilmName = baseViewHolder.getView(R.id.tv_film_name);
        //原样影片名不变
        String defFilmName = bean.movieName;
        String filmName = bean.movieName;
        // With no keyword, the full name is shown untinted.
        if(wordKey!=null&&!TextUtils.isEmpty(wordKey)){
            if(defFilmName==null||TextUtils.isEmpty(defFilmName)){
                tvFilmName.setText(defFilmName);
                return;
            }
            //获取关键词所在影片名称的位置（注意：最后出现的）
            int start = defFilmName.lastIndexOf(wordKey);
            //关键词占了几位（开始截取的终点）
            int end = start + wordKey.length();
            //<0表示匹配失败
            if(start<0){
                tvFilmName.setText(filmName);
                return;
            }
            try {
                ForegroundColorSpan fGNew = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_EFCC78));
                SpannableStringBuilder builderNew = new SpannableStringBuilder(filmName);
                // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the match would take
                // the colour, while text inserted before it would not.
                builderNew.setSpan(fGNew,
                        start,end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvFilmName.setText(builderNew);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            tvFilmName.setText(filmName);
        }
    }
}
