package com.garnonex.examination.net;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.ActTypeBean;
import com.garnonex.examination.model.bean.BannerBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.CardListsBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.FileDetBean;
import com.garnonex.examination.model.bean.FileListBean;
import com.garnonex.examination.model.bean.FiletypeBean;
import com.garnonex.examination.model.bean.HomeBean;
import com.garnonex.examination.model.bean.InsclueBean;
import com.garnonex.examination.model.bean.MshowUpadBean;
import com.garnonex.examination.model.bean.MyFileDetTextBean;
import com.garnonex.examination.model.bean.SetCatalogBean;
import com.garnonex.examination.model.bean.StudyscheduleBean;
import com.garnonex.examination.model.bean.TeacherListBean;
import com.garnonex.examination.model.bean.TestAnalysisBean;
import com.garnonex.examination.model.bean.TestDetailBean;
import com.garnonex.examination.model.bean.TestLevelBean;
import com.garnonex.examination.model.bean.TestLevelResult;
import com.garnonex.examination.model.bean.TestlistBean;
import com.garnonex.examination.model.bean.TestsetlistBean;
import com.garnonex.examination.model.bean.TestsubmitBean;
import com.garnonex.examination.model.bean.TimetabLedetBean;
import com.garnonex.examination.model.bean.TimetablerangeBean;
import com.garnonex.examination.model.bean.TimetablesBean;
import com.garnonex.examination.model.bean.VersionBean;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.http.ObjectLoader;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Query;

/**
 * Wraps ApiService for home, exam, material and membership-card requests; every call goes through
 * baseSubscribe with the activity given at construction, so results follow that activity's
 * lifecycle.
 */
public class HomePageLoader extends ObjectLoader {
    private FragmentActivity activity;
    private ApiService apiService;

    public HomePageLoader(FragmentActivity activity) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class);
    }

    /**
     * showLoading is forwarded to createService; the one-argument constructor leaves the choice to
     * createService's default.
     */
    public HomePageLoader(FragmentActivity activity, boolean showLoading) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class, showLoading);
    }

    /**
     * 获取版本信息
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<VersionBean>> getVerson() {
        return baseSubscribe(apiService.version(), activity);
    }

    /**
     * 获取主页数据
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<HomeBean>> getHomeData() {
        return baseSubscribe(apiService.getHomeData(), activity);
    }

    /**
     * 获取名师列表
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<TeacherListBean>>> getTeacherListData(int type) {
        return baseSubscribe(apiService.getTeacherListData(type), activity);
    }

    /**
     * 获取名师详情
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<TeacherListBean>> getTeacherDetailData(String id) {
        return baseSubscribe(apiService.getTeacherDetailData(id), activity);
    }

    /**
     * 获取热门活动分类
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ActTypeBean>>> getHotActType() {
        return baseSubscribe(apiService.getHotActType(), activity);
    }

    /**
     * 获取热门活动导航
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ActDetBean>>> getHotActListData(String id, int page, int pageSize, int type) {
        // Arguments keep their order: id, page, pageSize, then type, matching actListDatas.
        return baseSubscribe(apiService.actListDatas(id,page,pageSize,type), activity);
    }

    /**
     * 获取热门活动详情
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ActDetBean>> getHotActDet(String id) {
        return baseSubscribe(apiService.actDetail(id), activity);
    }

    /**
     * 报名热门活动
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> signUpAct(HashMap<String, Object> params) {
        return baseSubscribe(apiService.actRegist(params), activity);
    }

    /**
     * 测试题获取所有等级列表
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<TestLevelBean>> levelExam() {
        return baseSubscribe(apiService.levelExam(), activity);
    }

    /**
     * 请求测试登记结果
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<TestLevelResult>> addLevelExam(String userid, String cateid, int sum) {
        // sum is sent as an int, while most other parameters in this class are strings.
        return baseSubscribe(apiService.addLevelExam(userid, cateid, sum), activity);
    }

    /**
     * 根据用户id，会员类型，下单号去修改用户会员等级
     *
     * @param id     当前用户id
     * @param viptyp 会员类型
     * @param ordrid 下单号
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> addVip(String id, String viptyp, String ordrid) {
        return baseSubscribe(apiService.addVip(id, viptyp, ordrid), activity);
    }

    /**
     * 获取开屏广告
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<BannerBean>> getOpenAd() {
        // Logs at error level on every call, so the line appears in error-filtered logcat output.
        Log.e("HomePageLoader", "开屏广告");
        return baseSubscribe(apiService.getOpenAd(), activity);
    }

    /**
     * 打包购买，保险理赔，活动报名提交用户信息
     *
     * @param userid   当前用户id
     * @param id       id
     * @param username 用户名
     * @param mobile   手机号
     * @param type     1-保险 2-教学包
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<InsclueBean>> netInsclue(String userid, String id, String username, String mobile, String type) {
        // type is a string code, for example "1" for insurance and "2" for the teaching pack;
        // other values are passed through without a check.
        return baseSubscribe(apiService.netInsclue(userid, id, username, mobile, type), activity);
    }

    /**
     * 完成学习计划提交
     *
     * @param userid   当前用户id
     * @param courseid 课程id
     * @param date     当前完成日期
     * @param classall 单元学习
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<StudyscheduleBean>>> getstudyschedule(String userid, String courseid, String date, String classall) {
        return baseSubscribe(apiService.getstudyschedule(userid, courseid, date, classall), activity);
    }

    /**
     * 获取日历表
     *
     * @param userid   字符串型	否	当前用户id
     * @param timetime 整型	字符串型	否	日历标记时间 2018-08
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<TimetablerangeBean>>> getTimetablerange(String userid, String timetime) {
        // timetime is a year-month string such as "2018-08", sent as is without formatting here.
        return baseSubscribe(apiService.getTimetablerange(userid, timetime), activity);
    }

    /**
     * 课程列表(日历)
     *
     * @param userid 字符串型	否	当前用户id
     * @param time   字符串型	否	日历标记时间 2018-08
     * @param type   整型	字符串型	否	1-未开始 2-已开始 3-已结束
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<TimetablesBean>>> getTimetables(String userid, String time, String type) {
        // type selects the course state: "1" not started, "2" started, "3" finished.
        return baseSubscribe(apiService.getTimetables(userid, time, type), activity);
    }

    /**
     * 课程列表详情（日历）
     *
     * @param userid     字符串型	否	当前用户id
     * @param timetable_id 整型	字符串型	否	课程id
     * @param timetime   字符串型	否	日历标记时间 2018-08
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<TimetabLedetBean>>> getTimetabledet(String userid, String timetable_id, String timetime) {
        return baseSubscribe(apiService.getTimetabledet(userid, timetable_id, timetime), activity);
    }

    /**
     * 试题列表(考试系统，考试)
     *
     * @param uid    字符串型	否	当前用户id
     * @param status 整型	字符串型	否	测试试题：1-进去，2-已做，3-已交卷 做题记录：1-试题，2-做题，3-交卷 （默认进去）
     * @param p      整型	字符串型	是	页码
     * @param pagenum 整型	字符串型	是	页量（每页数量）
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<TestlistBean>> getTestlist(String uid, String status, String p, String pagenum) {
        // p and pagenum are strings, so page 2 with ten items is sent as "2" and "10".
        return baseSubscribe(apiService.getTestlist(uid, status, p, pagenum), activity);
    }

    /**
     * 试题集列表
     *
     * @param uid     字符串型	否	当前用户id
     * @param idlist 整型	字符串型	是	课程列表 id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ArrayList<TestsetlistBean>>> getTestsetlist(String uid, String idlist) {
        return baseSubscribe(apiService.getTestsetlist(uid, idlist), activity);
    }

    /**
     * 进入考试页面（试题信息）
     *
     * @param uid     字符串型	否	当前用户id
     * @param answersetid 整型	字符串型	是	课程列表 id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ArrayList<TestDetailBean>>> getTestdetail(String uid, String idlist, String answersetid) {
        // idlist is sent along with answersetid even though the Javadoc lists only uid and
        // answersetid.
        return baseSubscribe(apiService.getTestdetail(uid, idlist, answersetid), activity);
    }

    /**
     * 考试提交
     *
     * @param uid     字符串型	否	当前用户id
     * @param answersetid 整型	字符串型	是	课程列表 id
     * @param answersid 字符串型	是	试题列表 id
     * @param subanswer 字符串型	是	交卷内容数据组 具体格式需确认
     * @param subspend 提交时间 字符串型	是	提交时耗时
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<TestsubmitBean>> getTestsubmit(String uid, String answersetid, String answersid, String subanswer, String subspend) {
        // subanswer is passed as an opaque string; its structure is not checked here.
        return baseSubscribe(apiService.getTestsubmit(uid, answersetid, answersid, subanswer, subspend), activity);
    }

    /**
     * 交卷解析(考试系统，解析)
     *
     * @param uid     字符串型	否	当前用户id
     * @param answersetid 整型	字符串型	是	试卷套
     * @param ordertype 字符串型	是	排序类型 1-正序，2-反序（默认正序）
     * @param period 字符串型  学段：1-小学，2-初中，3-高中（艺考高中） 4-大学（艺考大学）
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<TestAnalysisBean>>> getTestanalysis(String uid, String answersetid, String ordertype, String period) {
        // ordertype "1" is ascending and "2" descending; period runs from "1" to "4" by school
        // stage.
        return baseSubscribe(apiService.getTestanalysis(uid, answersetid, ordertype, period), activity);
    }

    /**
     * 资料分类(文件列表类型获取)
     *
     * @param uid 字符串型	否	当前用户id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<FiletypeBean>> getFiletype(String uid) {
        return baseSubscribe(apiService.getFiletype(uid), activity);
    }

    /**
     * 资料文件列表获取
     *
     * @param tpyeid  字符串型	是	文件分类ID
     * @param types 字符串型	是	排序方式：2-默认 1-区最新
     * @param isfree 字符串型	是	是否显示仅限免费同步课：2-不限（默认） 1-是
     * @param pagenum 字符串型	是	页量（默认1）
     * @param pagenow 字符串型	是	页码（默认1）
     * @param source 字符串型	是	来源
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<FileListBean>>> getFilelist(@Query("typeid") String tpyeid, @Query("types") String types, @Query("isfree") String isfree,
                                                                              @Query("pagenum") String pagenum, @Query("pagenow") String pagenow, @Query("source") String source) {
        // The @Query annotations on these loader parameters have no effect here, because Retrofit
        // reads them only on interface methods; the values reach the request only through
        // apiService.getFilelist.
        return baseSubscribe(apiService.getFilelist(tpyeid, types, isfree, pagenum, pagenow, source), activity);
    }

    /**
     * 资料文件详情获取
     *
     * @param uid 字符串型	是	用户ID
     * @param materialid  字符串型	是	资料文件ID
     * @param source 字符串型	是	来源
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<FileDetBean>> getFiledet(@Query("uid") String uid, @Query("material_id") String materialid, @Query("source") String source) {
        // The query names differ from the Java name: materialid appears as material_id, and the
        // value passes to apiService.getFiledet unchanged.
        return baseSubscribe(apiService.getFiledet(uid, materialid, source), activity);
    }

    /**
     * 资料文件详情获取（我的）
     *
     * @param userid 字符串型	是	用户ID
     * @param materialid  字符串型	是	资料文件ID
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<MyFileDetTextBean>> getMyFiledet(String userid, String materialid) {
        return baseSubscribe(apiService.getMyFiledet(userid, materialid), activity);
    }

    /**
     * Adds a fixed third argument "1", unlike the caller-supplied values; every card and catalog
     * call from here down appends the same "1".
     */
    public ObservableSubscribeProxy<BaseBean<List<SetCatalogBean>>> setCatalog(String schoolid, String isvideo) {
        // The "1" is always sent; callers cannot change it.
        return baseSubscribe(apiService.setCatalog(schoolid, isvideo, "1"), activity);
    }

    /**
     * 会员卡列表
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<CardListsBean>>> setCardlists() {
        // Takes no parameters; the fixed "1" is the only value sent.
        return baseSubscribe(apiService.setCardlists("1"), activity);
    }

    /**
     * 会员卡激活
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> setCardAdd(String cardno) {
        // cardno is forwarded unchecked together with the fixed "1".
        return baseSubscribe(apiService.setCardAdd(cardno, "1"), activity);
    }

    /**
     * 会员卡列表(我的)
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<CardListsBean>>> setmCardlists(String userid, String status) {
        // status is passed as a string filter on the user's cards.
        return baseSubscribe(apiService.setmCardlists(userid, status, "1"), activity);
    }

    /**
     * 会员卡兑换课程
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ClassBean>>> setusecard(String userid, String cardnumber, String classid) {
        // Redeems the card for a class and returns the resulting class list.
        return baseSubscribe(apiService.setusecard(userid, cardnumber, classid, "1"), activity);
    }

    /**
     * 会员卡购买
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean> setTopay(String uid) {
        // Uses raw BaseBean with no type parameter, so the payload type is not checked at compile
        // time.
        return baseSubscribe(apiService.setTopay(uid, "1"), activity);
    }

    /**
     * 获取开屏广告
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<MshowUpadBean>> showUpad() {
        // The Javadoc repeats getOpenAd's, but this calls showUpad and returns MshowUpadBean, a
        // different response type.
        return baseSubscribe(apiService.showUpad("1"), activity);
    }

    /**
     * 领取免费课程
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean> freeadd(String userId, String activitId) {
        // Raw BaseBean as in setTopay; activitId is forwarded as the activity identifier with the
        // fixed "1".
        return baseSubscribe(apiService.freeadd(userId, activitId, "1"), activity);
    }


}
