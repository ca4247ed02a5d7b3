/*
 * Wraps the app's server requests as one method per endpoint. Each request method calls the
 * matching ApiService method and passes the resulting observable, together with the stored
 * activity, to the inherited baseSubscribe, then returns what it produces for the caller to
 * subscribe to. Beyond forwarding parameters, a few methods fill in arguments themselves: the
 * shared Constants.COUNTRYNUMBER value, the stored user's current mobile number, or a fixed
 * literal "1". Both fields are set once in the constructor, so one loader serves any number of
 * calls for the same activity.
 */
package com.garnonex.examination.net;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.AddtrainorderBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ChooesPriceBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.ClassDetBean;
import com.garnonex.examination.model.bean.GoalslistBean;
import com.garnonex.examination.model.bean.LiuxueBean;
import com.garnonex.examination.model.bean.MsgBean;
import com.garnonex.examination.model.bean.MyCourseBean;
import com.garnonex.examination.model.bean.MyCourseStudyListBean;
import com.garnonex.examination.model.bean.MyOrderBean;
import com.garnonex.examination.model.bean.MyOrderListBean;
import com.garnonex.examination.model.bean.OpenClassBean;
import com.garnonex.examination.model.bean.SelpayBean;
import com.garnonex.examination.model.bean.TrainingBean;
import com.garnonex.examination.model.bean.TrainingDetBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.model.bean.VideoCourseBean;
import com.garnonex.examination.model.bean.VideoItemBean;
import com.garnonex.examination.model.bean.addOrderBean;
import com.garnonex.examination.model.bean.mVipBean;
import com.garnonex.examination.model.bean.myCardBean;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.FindsBean;
import com.garnonex.examination.view.home.bean.ModulelistsBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.home.homebean.IndexBean;
import com.garnonex.examination.view.japanese.bean.JapanPaperBean;
import com.garnonex.examination.view.my.bean.Answerreport;
import com.garnonex.examination.view.my.bean.MainIndexBean;
import com.garnonex.examination.view.my.bean.MineCollectBean;
import com.garnonex.examination.view.my.bean.MineNoticeBean;
import com.garnonex.examination.view.my.bean.MineWrongBean;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.http.ObjectLoader;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/************************************************************
 功能描述 : 请求接口封装
 *************************************************************/
public class MyLoader extends ObjectLoader {

    /**
     * Service proxy obtained from the HttpManager singleton when the loader is built. Every
     * request method goes through it, so it must be set before any of them runs.
     */
    private ApiService apiService;
    /**
     * Passed to baseSubscribe on every call. updateMobile also uses it as the context for
     * DbUserInfoUtils.
     */
    private FragmentActivity activity;
    private Object couponData, msgData;

    /**
     * Builds the service with createService's default variant.
     */
    public MyLoader(FragmentActivity activity) {
        this.activity = activity;
        this.apiService = HttpManager.getInstance().createService(ApiService.class);
    }

    /**
     * Same as the single-argument constructor, but forwards switchUrl to the two-argument
     * createService, so the caller picks which service setup the loader uses.
     */
    public MyLoader(FragmentActivity activity, boolean switchUrl) {
        this.activity = activity;
        this.apiService = HttpManager.getInstance().createService(ApiService.class, switchUrl);
    }

    public ObservableSubscribeProxy<BaseBean<List<MsgBean>>> getMsgData() {
        return baseSubscribe(apiService.msgLists(), activity);
    }

    public ObservableSubscribeProxy<BaseResponseBean> deleteMsg(int id) {
        return baseSubscribe(apiService.msgDelete(id), activity);
    }

    /**
     * The declared return type is Object, so a caller has to cast the value that baseSubscribe
     * returns before subscribing to it.
     */
    public Object getCouponData() {
        return baseSubscribe(apiService.couponLists(), activity);
    }

    public Object deleteCouponData() {
        return couponData;
    }

    //region 注册
    public ObservableSubscribeProxy<BaseBean<UserBean>> register(String mobile, String pwd, String code, String nickname, String email, String inviter, String id) {
        // The country number is not a parameter. Constants.COUNTRYNUMBER is read at call time and
        // inserted between code and nickname, so this argument order must match
        // ApiService.register exactly.
        return baseSubscribe(apiService.register(mobile, pwd, code, Constants.COUNTRYNUMBER, nickname, email, inviter, id), activity);
    }

    //endregion

    //region 登录
    public ObservableSubscribeProxy<BaseBean<UserBean>> loginMobile(String mobile, String pwd, String type, String id, String push) {
        // The argument order differs from this method's parameters: Constants.COUNTRYNUMBER goes
        // second, before pwd. Reordering either signature without the other would send the wrong
        // values.
        return baseSubscribe(apiService.loginMobile(mobile, Constants.COUNTRYNUMBER, pwd, type, id, push), activity);
    }

    public ObservableSubscribeProxy<BaseBean<UserBean>> loginThree(String openId, String username, String avatar, String platform, String id, String type) {
        // The parameters are reordered on the way through. openId, username, avatar, platform, id,
        // type become openId, type, platform, username, id, avatar to match ApiService.loginother.
        // The compiler cannot catch a swap here, because every argument is a String.
        return baseSubscribe(apiService.loginother(openId, type, platform, username, id, avatar), activity);
    }

    public ObservableSubscribeProxy<BaseBean<String>> getCode(String mobile, String type, String token, String key) {
        // token and key are forwarded exactly as the caller supplies them. Nothing is read from
        // stored user data here.
        return baseSubscribe(apiService.getCode(mobile, type, token, key), activity);
    }

    public ObservableSubscribeProxy<BaseResponseBean> checkCode(String mobile, String code) {
        // Sends the mobile number and the code the user entered. The response carries only the
        // base result, with no typed payload.
        return baseSubscribe(apiService.checkCode(mobile, code), activity);
    }

    public ObservableSubscribeProxy<BaseBean<UserBean>> accountLogin(String username, String pwd, String type, String id, String push, String device) {
        // Unlike loginMobile, this call sends no country number and adds a device argument
        // alongside the push value.
        return baseSubscribe(apiService.accountLogin(username, pwd, type, id, push, device), activity);
    }

    public ObservableSubscribeProxy<BaseResponseBean> exitLogin() {
        return baseSubscribe(apiService.exitLogin(), activity);
    }

    /**
     * The caller builds the MultipartBody.Part, including its form name and media type. This
     * method only forwards it.
     */
    public ObservableSubscribeProxy<BaseBean<BaseResponseBean>> editAvatar(MultipartBody.Part part) {
        return baseSubscribe(apiService.editAvatar(part), activity);
    }


    //endregion

    public ObservableSubscribeProxy<BaseResponseBean> forgetPwd(String mobile, String pwd) {
        // Sends the mobile number and the new password as given. No country number is added,
        // unlike register and loginMobile.
        return baseSubscribe(apiService.forgetPwd(mobile, pwd), activity);
    }

    public ObservableSubscribeProxy<BaseResponseBean> updatePwd(String pasd) {
        return baseSubscribe(apiService.updatePwd(pasd), activity);
    }

    /**
     * Paging here uses the id of the last item already loaded instead of a page and size pair, so
     * the caller must keep track of that id between calls.
     */
    public ObservableSubscribeProxy<BaseBean<List<ActDetBean>>> myActLists(int lastId) {
        return baseSubscribe(apiService.myActLists(lastId), activity);
    }

    //region 我的收藏
    public ObservableSubscribeProxy<BaseBean<List<ClassBean>>> getCollectCourseData(int page, int size) {
        // page and size go to the server unchanged. Any range checking is left to the server.
        return baseSubscribe(apiService.getCollectCourseData(page, size), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<ActDetBean>>> getCollectActData(int page, int size) {
        return baseSubscribe(apiService.getCollectActData(page, size), activity);
    }
    //endregion

    //region 个人中心
    public ObservableSubscribeProxy<BaseResponseBean> updateUserInfo(HashMap<String, Object> map) {
        // The map's keys and values are sent as the caller built them, so the caller decides which
        // profile fields change.
        return baseSubscribe(apiService.updateUserInfo(map), activity);
    }

    public ObservableSubscribeProxy<BaseResponseBean> updateMobile(String mob) {
        // The current number is not a parameter. It is read from the locally stored user info on
        // every call and sent with the new number mob and the country constant, so a stored user
        // must exist before this runs.
        return baseSubscribe(apiService.updateMobile(DbUserInfoUtils.getInstance(activity).getUserInfo().getMobile(), mob, Constants.COUNTRYNUMBER), activity);
    }

    public ObservableSubscribeProxy<BaseBean<UserBean>> relationMobile(String mobile, String code) {
        // Goes through apiService.bindMobile and returns a UserBean payload, so the caller
        // receives the updated user rather than just a status.
        return baseSubscribe(apiService.bindMobile(mobile, code), activity);
    }

    public void bindmobile() {
    }

    public void relationAccount(String accout, String pwd) {

    }

    /**
     * type is sent as an int, while title and connect go as strings, in that order.
     */
    public ObservableSubscribeProxy<BaseResponseBean> feedBack(int type, String title, String connect) {
        return baseSubscribe(apiService.feedBack(type, title, connect), activity);
    }

    public ObservableSubscribeProxy<BaseBean<MyOrderBean>> getOrderData() {
        return baseSubscribe(apiService.getOrderData(), activity);
    }

    /**
     * isEnd and studyState are two separate int filters, forwarded in this order.
     */
    public ObservableSubscribeProxy<BaseBean<List<MyCourseBean>>> getMyCourseData(int isEnd, int studyState) {
        return baseSubscribe(apiService.getMyCourseData(isEnd, studyState), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<MyCourseStudyListBean>>> getMyCourseStudyListData(int page, int size) {
        // Paged with page and size, like the collection lists.
        return baseSubscribe(apiService.getMyCourseStudyListData(page, size), activity);
    }

    //视频课程列表
    public ObservableSubscribeProxy<BaseBean<List<VideoCourseBean>>> getMyVideoStudyListData(int page, int size) {
        return baseSubscribe(apiService.getMyVideoStudyListData(page, size), activity);
    }

    /**
     * courseId is a String here, and the result is the list of video items for that one course.
     */
    public ObservableSubscribeProxy<BaseBean<List<VideoItemBean>>> getMyCourseListData(String courseId) {
        return baseSubscribe(apiService.getMyCourseListData(courseId), activity);
    }

    public void getCataLogListData() {
    }
    //endregion

    //region 我的模块
    public ObservableSubscribeProxy<BaseBean<MainIndexBean>> getMainIndex() {
        // Takes no arguments. The request is identical on every call.
        return baseSubscribe(apiService.getMainIndex(), activity);
    }

    public ObservableSubscribeProxy<BaseBean<MineCollectBean>> getMainCollect(String type) {
        return baseSubscribe(apiService.getMainCollect(type), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<MineNoticeBean>>> getMainNotice(String type) {
        return baseSubscribe(apiService.getMainNotice(type), activity);
    }


    /**
     * Both id and type are forwarded to select which report is returned.
     */
    public ObservableSubscribeProxy<BaseBean<Answerreport>> getAnswerreport(String id, String type) {
        return baseSubscribe(apiService.getAnswerreport(id, type), activity);
    }

    public ObservableSubscribeProxy<BaseBean<MineWrongBean>> getMineWrongq(String type) {
        return baseSubscribe(apiService.getMineWrongq(type), activity);
    }

    //endregion

    //region 无隔离首页
    public ObservableSubscribeProxy<BaseBean<IndexBean>> getIndex(String type) {
        // type is forwarded unchanged.
        return baseSubscribe(apiService.getIndex(type), activity);
    }

    //endregion

    //region 发现首页
    public ObservableSubscribeProxy<BaseBean<FindsBean>> getFinds(String type) {
        // The literal "1" is always sent as the first argument, ahead of type, and callers cannot
        // change it.
        return baseSubscribe(apiService.getFinds("1", type), activity);
    }

    //endregion

    //region 无隔离留学
    public ObservableSubscribeProxy<BaseBean<LiuxueBean>> liuxue() {
        // The only argument is the fixed literal "1", so every call sends the same request.
        return baseSubscribe(apiService.liuxue("1"), activity);
    }

    //endregion

    //region 模块考试/真题
    public ObservableSubscribeProxy<BaseBean<List<ModulelistsBean>>> getModulelists(String id, String type) {
        // id and type are forwarded in the same order.
        return baseSubscribe(apiService.getModulelists(id, type), activity);
    }

    //endregion

    //region 试卷 || 日语
    public ObservableSubscribeProxy<BaseBean<PaperBean>> getpaper(int id) {
        // Takes an int id. japangetpaper below takes the same kind of id but returns the separate
        // JapanPaperBean type.
        return baseSubscribe(apiService.getpaper(id), activity);
    }

    public ObservableSubscribeProxy<BaseBean<JapanPaperBean>> japangetpaper(int id) {
        return baseSubscribe(apiService.japangetpaper(id), activity);
    }

    /**
     * lessonId is an int and topicId a String. Both are passed straight through, and the result
     * reuses PaperBean.ExamBean items.
     */
    public ObservableSubscribeProxy<BaseBean<List<PaperBean.ExamBean>>> getVocabulary(int lessonId, String topicId) {
        return baseSubscribe(apiService.getVocabulary(lessonId, topicId), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<PaperBean.ExamBean>>> getVogapkao(int id) {
        return baseSubscribe(apiService.getVogapkao(id), activity);
    }

    /**
     * The token comes from the caller instead of stored user data, so the caller must supply a
     * current one.
     */
    public ObservableSubscribeProxy<BaseBean<List<PaperBean.ExamBean>>> getWrongq(String type, String token) {
        return baseSubscribe(apiService.getWrongq(type, token), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<PaperBean.ExamBean>>> getCollect(String type, String token) {
        return baseSubscribe(apiService.getCollect(type, token), activity);
    }

    /**
     * The response is typed as a raw BaseBean with no payload type, so callers read only the
     * common fields.
     */
    public ObservableSubscribeProxy<BaseBean> setAboutcollect(String id) {
        return baseSubscribe(apiService.setAboutcollect(id), activity);
    }

    /**
     * Identical to setTestAdd except for the extra reportId argument, which is passed last.
     */
    public ObservableSubscribeProxy<BaseBean<DotestAddBean>> setAdd(String uu, String uuu, String type, String id, String reportId) {
        return baseSubscribe(apiService.setAdd(uu, uuu, type, id, reportId), activity);
    }

    public ObservableSubscribeProxy<BaseBean<DotestAddBean>> setTestAdd(String uu, String uuu, String type, String id) {
        return baseSubscribe(apiService.setTestAdd(uu, uuu, type, id), activity);
    }

    public ObservableSubscribeProxy<BaseBean> delWrongq(String type) {
        // The literal "1" is always appended after type.
        return baseSubscribe(apiService.delWrongq(type, "1"), activity);
    }

    //endregion

    //region vip模块
    public ObservableSubscribeProxy<BaseBean<mVipBean>> mVipusrs() {
        return baseSubscribe(apiService.mVipusrs(), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<ChooesPriceBean>>> Chooesprice(String type) {
        return baseSubscribe(apiService.Chooesprice(type), activity);
    }

    /**
     * uu is a String here, while selpay below takes uu as an int.
     */
    public ObservableSubscribeProxy<BaseBean<addOrderBean>> addorder(String uu, String id) {
        return baseSubscribe(apiService.addorder(uu, id), activity);
    }

    public ObservableSubscribeProxy<BaseBean<SelpayBean>> selpay(int uu, String id) {
        return baseSubscribe(apiService.selpay(uu, id), activity);
    }

    //endregion

    //region 报班

    public ObservableSubscribeProxy<BaseBean<List<OpenClassBean>>> getClassLists(String type) {
        // type is forwarded to filter the class list.
        return baseSubscribe(apiService.getClassLists(type), activity);
    }

    public ObservableSubscribeProxy<BaseBean<ClassDetBean>> getClassdet(String id) {
        return baseSubscribe(apiService.getClassdet(id), activity);
    }

    public ObservableSubscribeProxy<BaseBean> setregist(String id) {
        return baseSubscribe(apiService.setregist(id), activity);
    }

    public ObservableSubscribeProxy<BaseBean<List<MyOrderListBean>>> myorders() {
        return baseSubscribe(apiService.myorders(), activity);
    }

    //endregion

    public ObservableSubscribeProxy<BaseBean<PaperBean>> gettest(String trraand, String type) {
        return baseSubscribe(apiService.gettest(trraand, type), activity);
    }

    /**
     * paperId is forwarded as a String, unlike getpaper's int id.
     */
    public ObservableSubscribeProxy<BaseBean<PaperBean>> getlevelpaper(String paperId) {
        return baseSubscribe(apiService.getlevelpaper(paperId), activity);
    }

    public ObservableSubscribeProxy<BaseBean<PaperBean>> getreport(String paperId) {
        return baseSubscribe(apiService.getreport(paperId), activity);
    }

    //region 训练营
    public ObservableSubscribeProxy<BaseBean<TrainingBean>> getTraining() {
        return baseSubscribe(apiService.getTraining(), activity);
    }

    public ObservableSubscribeProxy<BaseBean<TrainingDetBean>> getTrainingdet(String trainingId) {
        return baseSubscribe(apiService.getTrainingdet(trainingId), activity);
    }

    public ObservableSubscribeProxy<BaseBean<AddtrainorderBean>> getAddtrainorder(String trainingId, String couponId, String couponSn) {
        // The coupon id and coupon serial are forwarded as given, alongside the training id.
        return baseSubscribe(apiService.getAddtrainorder(trainingId, couponId, couponSn), activity);
    }

    //endregion

    //region 购买训练营
    public ObservableSubscribeProxy<BaseBean> addtrainorder(String type) {
        // Sends type followed by the fixed literal "1".
        return baseSubscribe(apiService.addtrainorder(type, "1"), activity);
    }

    public ObservableSubscribeProxy<BaseBean> addpaylog(String uu, String id) {
        // uu and id are forwarded in this order with no changes.
        return baseSubscribe(apiService.addpaylog(uu, id), activity);
    }

    //endregion

    //region 对题清单
    public ObservableSubscribeProxy<BaseBean<GoalslistBean>> collectionindex() {
        // The only argument is the literal "1".
        return baseSubscribe(apiService.collectionindex("1"), activity);
    }

    public ObservableSubscribeProxy<BaseBean> restart(String time) {
        // time is sent first, then the literal "1".
        return baseSubscribe(apiService.restart(time, "1"), activity);
    }

    //endregion

    //region 课程买后弹窗
    public ObservableSubscribeProxy<BaseBean> phonedecrypt(String encrypted, String iv) {
        // encrypted and iv are forwarded unchanged. No decryption happens in this method.
        return baseSubscribe(apiService.phonedecrypt(encrypted, iv), activity);
    }

    //endregion

    public ObservableSubscribeProxy<BaseBean<List<myCardBean>>> myCard() {
        return baseSubscribe(apiService.myCard(), activity);
    }

    public ObservableSubscribeProxy<BaseBean> add_wechat(String wechat) {
        // The WeChat value goes first, followed by the literal "1".
        return baseSubscribe(apiService.add_wechat(wechat, "1"), activity);
    }
}
