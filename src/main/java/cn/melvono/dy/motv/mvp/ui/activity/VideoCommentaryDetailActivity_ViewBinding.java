/*
 * Wires the views of the commentary detail layout into the BindView fields of
 * VideoCommentaryDetailActivity and later releases them. The one-argument constructor takes the
 * activity window's decor view as the search root and delegates to the two-argument one. That
 * constructor looks up each id under the root and assigns the view to the matching field. unbind
 * reverses this: it detaches from the activity and nulls every field the constructor assigned. The
 * fields named here must stay in step with the annotated fields in the activity.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

import com.pribenix.baseui.view.TopBarView;
import com.pribenix.mainticket.view.HorizontalVideoImageView;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class VideoCommentaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks it to refuse a second call.
   */
  private VideoCommentaryDetailActivity target;

  /**
   * Searching from the decor view covers the whole window, so any view in the activity's content
   * layout can be found by id.
   */
  public VideoCommentaryDetailActivity_ViewBinding(VideoCommentaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; a caller may pass any view subtree that
   * holds all the ids.
   */
  public VideoCommentaryDetailActivity_ViewBinding(VideoCommentaryDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent under
    // source or the view is of another class. A layout change that drops or retypes a view
    // therefore fails at bind time rather than later through a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    target.commentaryIntroduce = Utils.findRequiredViewAsType(source, R.id.commentary_introduce, "field 'commentaryIntroduce'", TextView.class);
    target.commentaryBuy = Utils.findRequiredViewAsType(source, R.id.commentary_buy, "field 'commentaryBuy'", TextView.class);
    target.commentaryPrice = Utils.findRequiredViewAsType(source, R.id.commentary_price, "field 'commentaryPrice'", TextView.class);
    target.commentaryRlBuy = Utils.findRequiredViewAsType(source, R.id.commentary_rl_buy, "field 'commentaryRlBuy'", RelativeLayout.class);
    target.positiveTitle = Utils.findRequiredViewAsType(source, R.id.positive_title, "field 'positiveTitle'", TextView.class);
    target.positiveSite = Utils.findRequiredViewAsType(source, R.id.positive_site, "field 'positiveSite'", TextView.class);
    target.positiveOnline = Utils.findRequiredViewAsType(source, R.id.positive_online, "field 'positiveOnline'", TextView.class);
    // positiveTimeView is declared as a plain View, so the untyped lookup is used and no class
    // check happens.
    target.positiveTimeView = Utils.findRequiredView(source, R.id.positive_time_view, "field 'positiveTimeView'");
    target.positiveOffline = Utils.findRequiredViewAsType(source, R.id.positive_offline, "field 'positiveOffline'", TextView.class);
    target.positiveLlOnline = Utils.findRequiredViewAsType(source, R.id.positive_ll_online, "field 'positiveLlOnline'", LinearLayout.class);
    target.positiveVersion = Utils.findRequiredViewAsType(source, R.id.positive_version, "field 'positiveVersion'", TextView.class);
    target.positiveLlVersion = Utils.findRequiredViewAsType(source, R.id.positive_ll_version, "field 'positiveLlVersion'", LinearLayout.class);
    target.positiveScreenType = Utils.findRequiredViewAsType(source, R.id.positive_screen_type, "field 'positiveScreenType'", TextView.class);
    target.positiveLlScreen = Utils.findRequiredViewAsType(source, R.id.positive_ll_screen, "field 'positiveLlScreen'", LinearLayout.class);
    target.positiveStandard = Utils.findRequiredViewAsType(source, R.id.positive_standard, "field 'positiveStandard'", TextView.class);
    target.positiveLlStandard = Utils.findRequiredViewAsType(source, R.id.positive_ll_standard, "field 'positiveLlStandard'", LinearLayout.class);
    target.positiveLanguage = Utils.findRequiredViewAsType(source, R.id.positive_language, "field 'positiveLanguage'", TextView.class);
    target.positiveLlLanguage = Utils.findRequiredViewAsType(source, R.id.positive_ll_language, "field 'positiveLlLanguage'", LinearLayout.class);
    target.positiveSubtitle = Utils.findRequiredViewAsType(source, R.id.positive_subtitle, "field 'positiveSubtitle'", TextView.class);
    target.positiveLlSubtitle = Utils.findRequiredViewAsType(source, R.id.positive_ll_subtitle, "field 'positiveLlSubtitle'", LinearLayout.class);
    target.positiveInstructions = Utils.findRequiredViewAsType(source, R.id.positive_instructions, "field 'positiveInstructions'", TextView.class);
    target.positiveLlInstructions = Utils.findRequiredViewAsType(source, R.id.positive_ll_instructions, "field 'positiveLlInstructions'", LinearLayout.class);
    target.scrollviewPositive = Utils.findRequiredViewAsType(source, R.id.scrollview_positive, "field 'scrollviewPositive'", ScrollView.class);
    target.commentaryDetailTitle = Utils.findRequiredViewAsType(source, R.id.commentary_detail_title, "field 'commentaryDetailTitle'", TextView.class);
    target.commentaryDetailContent = Utils.findRequiredViewAsType(source, R.id.commentary_detail_content, "field 'commentaryDetailContent'", TextView.class);
    target.commentaryDetailRecommend = Utils.findRequiredViewAsType(source, R.id.commentary_detail_recommend, "field 'commentaryDetailRecommend'", TextView.class);
    target.commentaryDetailLlRecommend = Utils.findRequiredViewAsType(source, R.id.commentary_detail_ll_recommend, "field 'commentaryDetailLlRecommend'", LinearLayout.class);
    target.commentaryDetailVoice = Utils.findRequiredViewAsType(source, R.id.commentary_detail_voice, "field 'commentaryDetailVoice'", TextView.class);
    target.commentaryDetailLlVoice = Utils.findRequiredViewAsType(source, R.id.commentary_detail_ll_voice, "field 'commentaryDetailLlVoice'", LinearLayout.class);
    // Must resolve to a HorizontalVideoImageView, since initCommentaryData calls setImgData on
    // this field.
    target.commentaryDetailTeamHorImg = Utils.findRequiredViewAsType(source, R.id.commentary_detail_team_horImg, "field 'commentaryDetailTeamHorImg'", HorizontalVideoImageView.class);
    target.commentaryDetailLlTeam = Utils.findRequiredViewAsType(source, R.id.commentary_detail_ll_team, "field 'commentaryDetailLlTeam'", LinearLayout.class);
    // scrollviewCommentary and scrollviewPositive are the two containers whose visibility initData
    // switches by type.
    target.scrollviewCommentary = Utils.findRequiredViewAsType(source, R.id.scrollview_commentary, "field 'scrollviewCommentary'", ScrollView.class);
  }

  /**
   * Releases the view references held by the activity. It may be called once; a second call
   * throws.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    VideoCommentaryDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    // Every field the constructor assigned is set back to null here, dropping the activity's
    // references to the views. Any field added to the constructor needs a matching line here.
    target.topbar = null;
    target.commentaryIntroduce = null;
    target.commentaryBuy = null;
    target.commentaryPrice = null;
    target.commentaryRlBuy = null;
    target.positiveTitle = null;
    target.positiveSite = null;
    target.positiveOnline = null;
    target.positiveTimeView = null;
    target.positiveOffline = null;
    target.positiveLlOnline = null;
    target.positiveVersion = null;
    target.positiveLlVersion = null;
    target.positiveScreenType = null;
    target.positiveLlScreen = null;
    target.positiveStandard = null;
    target.positiveLlStandard = null;
    target.positiveLanguage = null;
    target.positiveLlLanguage = null;
    target.positiveSubtitle = null;
    target.positiveLlSubtitle = null;
    target.positiveInstructions = null;
    target.positiveLlInstructions = null;
    target.scrollviewPositive = null;
    target.commentaryDetailTitle = null;
    target.commentaryDetailContent = null;
    target.commentaryDetailRecommend = null;
    target.commentaryDetailLlRecommend = null;
    target.commentaryDetailVoice = null;
    target.commentaryDetailLlVoice = null;
    target.commentaryDetailTeamHorImg = null;
    target.commentaryDetailLlTeam = null;
    target.scrollviewCommentary = null;
  }
}
