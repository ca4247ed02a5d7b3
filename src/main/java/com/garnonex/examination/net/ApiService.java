/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, and a Retrofit instance
 * generates the implementation at runtime. Each method pairs a relative path with its parameters
 * and returns an RxJava Observable of the converted response. That response is typed as BaseBean,
 * with or without a payload type, or as BaseResponseBean. Parameters travel in the URL query
 * string through @Query or @QueryMap, even for POST, and editAvatar alone sends a multipart body.
 * Several paths are declared by more than one method, differing only in parameters or in the
 * declared response type, so callers must pick the method whose type matches what the server
 * returns for the arguments they pass.
 */
package com.garnonex.examination.net;

import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.ActTypeBean;
import com.garnonex.examination.model.bean.AddtrainorderBean;
import com.garnonex.examination.model.bean.BannerBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.CardListsBean;
import com.garnonex.examination.model.bean.ChooesPriceBean;
import com.garnonex.examination.model.bean.CinfirmOrderbean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.ClassDetBean;
import com.garnonex.examination.model.bean.ClassDetailBean;
import com.garnonex.examination.model.bean.FileDetBean;
import com.garnonex.examination.model.bean.FileListBean;
import com.garnonex.examination.model.bean.FiletypeBean;
import com.garnonex.examination.model.bean.GoalslistBean;
import com.garnonex.examination.model.bean.HomeBean;
import com.garnonex.examination.model.bean.InsclueBean;
import com.garnonex.examination.model.bean.LiuxueBean;
import com.garnonex.examination.model.bean.MsgBean;
import com.garnonex.examination.model.bean.MshowUpadBean;
import com.garnonex.examination.model.bean.MyCourseBean;
import com.garnonex.examination.model.bean.MyCourseStudyListBean;
import com.garnonex.examination.model.bean.MyFileDetTextBean;
import com.garnonex.examination.model.bean.MyOrderBean;
import com.garnonex.examination.model.bean.MyOrderListBean;
import com.garnonex.examination.model.bean.OpenClassBean;
import com.garnonex.examination.model.bean.OrderBean;
import com.garnonex.examination.model.bean.SelpayBean;
import com.garnonex.examination.model.bean.SetCatalogBean;
import com.garnonex.examination.model.bean.StudyscheduleBean;
import com.garnonex.examination.model.bean.TagsBean;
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
import com.garnonex.examination.model.bean.TrainingBean;
import com.garnonex.examination.model.bean.TrainingDetBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.model.bean.VersionBean;
import com.garnonex.examination.model.bean.VideoCourseBean;
import com.garnonex.examination.model.bean.VideoItemBean;
import com.garnonex.examination.model.bean.addOrderBean;
import com.garnonex.examination.model.bean.mVipBean;
import com.garnonex.examination.model.bean.myCardBean;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.FindsBean;
import com.garnonex.examination.view.home.bean.ModulelistsBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.home.bean.TruequelistsBean;
import com.garnonex.examination.view.home.homebean.IndexBean;
import com.garnonex.examination.view.japanese.bean.JapanPaperBean;
import com.garnonex.examination.view.my.bean.Answerreport;
import com.garnonex.examination.view.my.bean.MainIndexBean;
import com.garnonex.examination.view.my.bean.MineCollectBean;
import com.garnonex.examination.view.my.bean.MineNoticeBean;
import com.garnonex.examination.view.my.bean.MineWrongBean;
import com.lanretor.baselibrary.http.BaseResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    @POST("index/getversion?types2=2&version=2.0")
    Observable<BaseBean<VersionBean>> version();

    /**
     * Takes no arguments, so the response depends only on the request itself. The payload is
     * converted into a single BannerBean inside BaseBean, not a list.
     */
    @POST("index/openad")
    Observable<BaseBean<BannerBean>> getOpenAd();

    /**
     * levels is sent as a String query parameter. Passing null leaves it out of the request
     * entirely rather than sending an empty value, so the server then sees the call as having no
     * level.
     */
    @POST("index/index")
    Observable<BaseBean<IndexBean>> getIndex(@Query("levels") String
                                                     levels);


    //登录
    @POST("user/login")
    Observable<BaseBean<UserBean>> accountLogin(@Query("username") String username, @Query("password") String password,
            @Query("goals") String goals, @Query("exam_time") String exam_time, @Query("learn_time") String learn_time,
            @Query("objs") String objs
    );

    //第三方登录
    @GET("facetf/user/loginother")
    Observable<BaseBean<UserBean>> loginother(@Query("type") String type, @Query("name") String name, @Query("head") String head, @Query("openid") String openid, @Query("sex") String sex,@Query("access_token")String access_token );

    /**
     * 修改头像
     */
    @Multipart
    @POST("user/updinfo")
    Observable<BaseBean<BaseResponseBean>> editAvatar(@Part MultipartBody.Part avatar);

    //電話登錄
    @POST("user/newloginmobile")
    Observable<BaseBean<UserBean>> loginMobile(@Query("mobile") String mobile, @Query("nationcode") String nationcode, @Query("goals") String goals, @Query("exam_time") String exam_time, @Query("learn_time") String learn_time,
            @Query("objs") String objs
    );

    @POST("user/updpass")
    Observable<BaseResponseBean> updatePwd(@Query("password") String password);

    //注册
    @POST("user/register")
    Observable<BaseBean<UserBean>> register(@Query("mobile") String mobile, @Query("password") String password,
                                            @Query("username") String username, @Query("nationcode") String nationcode, @Query("goals") String goals, @Query("exam_time") String exam_time, @Query("learn_time") String learn_time,
                                            @Query("objs") String objs
    );

    /**
     * source is the only input and selects nothing else in the path. The result is converted into
     * MshowUpadBean inside BaseBean; a null source is simply left out of the query.
     */
    @POST("index/popupad")
    Observable<BaseBean<MshowUpadBean>>   showUpad(@Query("source") String source);

    //退出登录
    @POST("user/logout")
    Observable<BaseResponseBean> exitLogin();

    //判断用户是否设置密码
    @POST("facetf/user/updpass")
    Observable<BaseResponseBean> verificationOldPwd(@Query("password") String password);

    //忘记密码
    @POST("facetf/user/forgetpass")
    Observable<BaseResponseBean> forgetPwd(@Query("mobile") String mobile, @Query("password") String password);

    //提交客户线索 names:用户名 descs:用户备注 mobile:手机号
    @POST("crm/index/insclue")
    Observable<BaseBean<InsclueBean>>       netInsclue(@Query("poolid") String poolid, @Query("mobile") String mobile, @Query("names") String names, @Query("descs") String descs, @Query("sourcefid") String sourcefid);

    //验证验证码
    @POST("user/checkcode")
    Observable<BaseResponseBean> checkCode(@Query("val") String val, @Query("code") String code);

    //验证手机号是否已绑定
    @POST("facetf/user/bindmobile")
    Observable<BaseBean<UserBean>> bindMobile(@Query("mobile") String mobile, @Query("sloginid") String sloginid);

    //修改手机号
    @POST("facetf/user/updmobile")
    Observable<BaseResponseBean> updateMobile(@Query("mobile") String mobile, @Query("newmobile") String newmobile, @Query("nationcode") String nationcode);

    //绑定第三方
    @POST("facetf/my/bindother")
    Observable<BaseResponseBean> bindOther(@Query("type") String type, @Query("openid") String openid, @Query("img") String img, @Query("nickname") String nickname, @Query("sex") int sex);

    //解绑第三方
    @POST("facetf/my/bindother")
    Observable<BaseResponseBean> unBindother(@Query("type") String type, @Query("openid") String openid);

    //反馈问题建议
    @POST("mine/feedback")
    Observable<BaseResponseBean> feedBack(@Query("types") int types,@Query("conts") String conts,@Query("dev_type") String dev_type);

    //编辑用户信息
    @POST("user/updinfo")
    Observable<BaseResponseBean> updateUserInfo(@QueryMap HashMap<String, Object> map);

    //获取验证码
    @POST("user/mobileCodenew")
    Observable<BaseBean<String>> getCode(@Query("mobile") String mobile, @Query("nationcode") String nationcode,@Query("authstr") String authstr,@Query("timestr") String timestr);

    //获取活动类型
    @POST("facetf/activity/type")
    Observable<BaseBean<List<ActTypeBean>>> getHotActType();

    //活动列表
    @POST("facetf/activity/lists")
    Observable<BaseBean<List<ActDetBean>>> actListDatas(@Query("typeid") String typeid, @Query("status_sort") int status_sort, @Query("act_way") int act_way, @Query("pagenow") int pagenow);

    //活动详情
    @POST("facetf/activity/det")
    Observable<BaseBean<ActDetBean>> actDetail(@Query("actid") String actid);

    //活动报名
    @POST("facetf/activity/regist")
    Observable<BaseResponseBean> actRegist(@QueryMap HashMap<String, Object> map);

    //我的活动
    @POST("facetf/activity/mylists")
    Observable<BaseBean<List<ActDetBean>>> myActLists(@Query("pagenow") int pagenow);

    //主页数据
    @POST("facetf/index/index")
    Observable<BaseBean<HomeBean>> getHomeData();

    //主页搜索列表
    @POST("facetf/index/search")
    Observable<BaseBean<List<ClassBean>>> search(@Query("title") String title, @Query("pagenow") int pagenow);

    //课程分类标签列表
    @POST("facetf/selcenter/tags")
    Observable<BaseBean<TagsBean>> selcenterTags(@Query("type") int type);

    //选择支付方式
    @POST("pay/selpay")
    Observable<BaseBean<SelpayBean>> selpay(@Query("paytype") int paytype,@Query("ordercode") String ordercode);

    //课程 精选集合(课程) 学习中心
    @POST("facetf/selcenter/lists")
    Observable<BaseBean<List<ClassBean>>> selcenterLists(@QueryMap HashMap<String, Object> map);

    //课程 精选集合(课程) 学习中心--课程列表
    @POST("facetf/selcenter/setcourse")
    Observable<BaseBean<List<ClassBean>>> courseList(@QueryMap HashMap<String, Object> map);

    //课程 精选集合(课程) 学习中心 课程详情
    @POST("facetf/selcenter/det")
    Observable<BaseBean<ClassDetailBean>> classDetail(@Query("set_id") String set_id, @Query("class_id") String class_id);

    //课程 精选集合(课程) 学习中心 课程包详情
    @POST("facetf/selcenter/setdetail")
    Observable<BaseBean<ClassDetailBean>> courseDetail(@Query("setid") String setid);

    //订单 添加单个课程到购物车
    @POST("facetf/order/add")
    Observable<BaseBean<OrderBean>> orderAdd(@QueryMap HashMap<String, Object> map);

    //订单逻辑,验证是否已购买
    @POST("facetf/order/check")
    Observable<BaseResponseBean> orderCheck(@Query("set_id") String set_id, @Query("class_id") String class_id);

    //订单列表
    @POST("facetf/order/lists")
    Observable<BaseResponseBean> orderList(@Query("status") int status);

    //订单数据
    @POST("facetf/order/lists")
    Observable<BaseBean<MyOrderBean>> getOrderData();

    //浏览记录
    @POST("facetf/collect/lists")
    Observable<BaseBean<List<ClassBean>>> getCollectCourseData(@Query("pagenow") int pagenow, @Query("collect_type") int collect_type);
    /**
     * Shares facetf/collect/lists and both parameter names with getCollectCourseData just above
     * and differs only in the declared element type. The converter builds ActDetBean items here
     * and ClassBean items there, so a caller must pass the collect_type whose server response has
     * the activity shape. Mixing the two produces objects whose fields do not line up with the
     * data. Both take pagenow as an int, so paging works the same way for either list.
     */
    @POST("facetf/collect/lists")
    Observable<BaseBean<List<ActDetBean>>> getCollectActData(@Query("pagenow") int pagenow, @Query("collect_type") int collect_type);

    //添加收藏
    @POST("facetf/collect/add")
    Observable<BaseResponseBean> collectAdd(@QueryMap HashMap<String, Object> map);

    //确认订单
    @POST("facetf/order/confirm")
    Observable<BaseBean<CinfirmOrderbean>> confirmOrder(@Query("set_id") String set_id, @Query("order_id") String order_id);

    //查询订单支付状态
    @POST("facetf/pay/orderstatus")
    Observable<BaseResponseBean> orderStatus(@Query("ordersn") String ordersn);

    //电子卡券列表
    @POST("facetf/coupon/lists")
    Observable<BaseResponseBean> couponLists();

    //领取直播卡
    @POST("facetf/card/add")
    Observable<BaseResponseBean> setCardAdd(@Query("cardid") String cardid,@Query("source") String source);
    //课程包 目录
    @POST("facetf/selcenter/setcatalog")
    Observable<BaseBean<List<SetCatalogBean>>> setCatalog(@Query("setid") String setid, @Query("classid") String classid,@Query("source") String source);

    //卡券列表
    @POST("facetf/card/lists")
    Observable<BaseBean<List<CardListsBean>>> setCardlists(@Query("source") String source);

    //留学首页
    @POST("index/liuxue")
    Observable<BaseBean<LiuxueBean>> liuxue(@Query("source") String source);

    //学习计划列表
    @POST("facetf/my/timetables")
    Observable<BaseBean<List<TimetablesBean>>> getTimetables(@Query("uid") String uid,@Query("yearmonth") String yearmonth,@Query("source") String source);

    //学习计划详情
    @POST("facetf/my/timetabledet")
    Observable<BaseBean<List<TimetabLedetBean>>> getTimetabledet(@Query("uid") String uid,@Query("dates") String dates,@Query("source") String source);

    //所有计划
    @POST("facetf/my/timetablerange")
    Observable<BaseBean<List<TimetablerangeBean>>> getTimetablerange(@Query("uid") String uid,@Query("source") String source);

    //教辅资料列表
    @POST("facetf/my/filelist")
    Observable<BaseResponseBean> myFilelist(@Query("type") int type);

    //教辅资料类型筛选
    @POST("facetf/my/filetype")
    Observable<BaseBean<FiletypeBean>> getFiletype(@Query("source") String source);

    //教辅资料列表
    @POST("facetf/my/filelist")
    Observable<BaseBean<List<FileListBean>>> getFilelist(@Query("typeid") String typeid, @Query("types") String type, @Query("isfree") String isfree,@Query("pagenum") String  pagenum,@Query("pagenow") String pagenow,@Query("source") String source);
    //教辅资料详情
    @POST("facetf/my/filedet")
    Observable<BaseResponseBean> myFiledet(@Query("docid") int docid);

    //教辅资料详情
    @POST("facetf/my/filedet")
    Observable<BaseBean<FileDetBean>> getFiledet(@Query("uid") String uid, @Query("material_id") String material_id,@Query("source") String source);

    //我的课表
    @POST("facetf/my/studyschedule")
    Observable<BaseBean<List<StudyscheduleBean>>> getstudyschedule(@Query("uid") String uid, @Query("setid") String setid, @Query("classid") String classid,@Query("source") String source);

    //考试列表
    @POST("facetf/my/testsetlist")
    Observable<BaseBean<ArrayList<TestsetlistBean>>> getTestsetlist(@Query("uid") String uid,@Query("source") String source);

    //直播 绑学习中心
    @POST("facetf/order/freeadd")
    Observable<BaseBean> freeadd(@Query("setid") String setid,@Query("classid") String classid,@Query("source") String source);

    //考试答题列表
    @POST("facetf/my/testlist")
    Observable<BaseBean<TestlistBean>> getTestlist(@Query("uid") String uid, @Query("setid") String setid,@Query("classid") String classid,@Query("source") String source);

    //考试详情
    @POST("facetf/my/testdetail")
    Observable<BaseBean<ArrayList<TestDetailBean>>> getTestdetail(@Query("classid") String classid, @Query("testid") String testid,@Query("source") String source);

    //提交考试
    @POST("facetf/my/testsubmit")
    Observable<BaseBean<TestsubmitBean>> getTestsubmit(@Query("uid") String uid, @Query("resultid") String resultid, @Query("type") String type, @Query("test_time") String test_time, @Query("option") String option);

    //课程下拉列表
    @POST("facetf/my/studylist")
    Observable<BaseBean<List<MyCourseBean>>> getMyCourseData(@Query("type") int type,@Query("pagenow") int pagenow);

    //考试解析
    @POST("facetf/my/testanalysis")
    Observable<BaseBean<List<TestAnalysisBean>>> getTestanalysis(@Query("uid") String uid,@Query("classid") String classid, @Query("testid") String testid,@Query("source") String source);

    //我的课程
    @POST("facetf/my/studylist")
    Observable<BaseBean<List<MyCourseStudyListBean>>> getMyCourseStudyListData(@Query("type") int type,@Query("pagenow") int pagenow);

    //我的课程
    @POST("facetf/my/studylist")
    Observable<BaseBean<List<VideoCourseBean>>> getMyVideoStudyListData(@Query("type") int type,@Query("pagenow") int pagenow);

    //我的课程
    @POST("facetf/my/studydetail")
    Observable<BaseBean<List<VideoItemBean>>> getMyCourseListData(@Query("class_id") String class_id);
    /**
     * 老师列表
     */
    @GET("facetf/teacher/lists")
    Observable<BaseBean<List<TeacherListBean>>> getTeacherListData(@Query("pagenow") int pagenow);
    /**
     * 老师详情
     */
    @POST("facetf/teacher/det")
    Observable<BaseBean<TeacherListBean>> getTeacherDetailData(@Query("tid") String tid);


    //文件夹结构详情
    @POST("facetf/my/getfiledet")
    Observable<BaseBean<MyFileDetTextBean>> getMyFiledet(@Query("menu_id") String menu_id,@Query("source") String source);

    //试卷内容
    @POST("Questions/getpaper")
    Observable<BaseBean<PaperBean>> getpaper(@Query("paper_id") int paper_id);

    //试卷内容
    @POST("Questions/getpaper")
    Observable<BaseBean<JapanPaperBean>> japangetpaper(@Query("paper_id") int paper_id);

    //试卷内容
    @POST("Leveltest/getlevelpaper")
    Observable<BaseBean<PaperBean>> getlevelpaper(@Query("levels") String levels);

    //试卷题目解析
    @POST("mine/getreport")
    Observable<BaseBean<PaperBean>> getreport(@Query("exam_id") String exam_id);

    //提交
    @POST("dotest/add")
    Observable<BaseBean<DotestAddBean>> setAdd(@Query("type") String type, @Query("answertime") String answertime, @Query("paper_id") String paper_id, @Query("option") String option,@Query("writing") String writing);

    //提交
    @POST("leveltest/add")
    Observable<BaseBean<DotestAddBean>> setTestAdd(@Query("type") String type, @Query("answertime") String answertime, @Query("paper_id") String paper_id, @Query("option") String option);

    //推送消息列表
    @POST("facetf/msg/lists")
    Observable<BaseBean<List<MsgBean>>> msgLists();

    //推送消息详情
    @POST("facetf/msg/det")
    Observable<BaseResponseBean> msgDetail(@Query("types") int types, @Query("conts") String conts);

    //推送消息删除
    @POST("facetf/msg/del")
    Observable<BaseResponseBean> msgDelete(@Query("msgid") int msgid);

    //我的卡券
    @POST("Card/myCard")
    Observable<BaseBean<List<myCardBean>>> myCard();

    //我的订单
    @POST("mine/orders")
    Observable<BaseBean<List<MyOrderListBean>>> myorders();

    //留学内页轮播图
    @POST("guide/index0809")
    Observable<BaseBean<GoalslistBean>> collectionindex(@Query("source") String source);
    //留学内页    活动图
    @POST("activity/lists")
    Observable<BaseBean<List<OpenClassBean>>> getClassLists(@Query("mark") String mark );
    //留学内页活动详情
    @POST("activity/det")
    Observable<BaseBean<ClassDetBean>> getClassdet(@Query("actid") String actid );
    //留学内页 activity/add_wechat
    @POST("activity/add_wechat")
    Observable<BaseBean> add_wechat(@Query("actid") String actid,@Query("source") String source);

    //留学内页活动预约
    @POST("activity/regist")
    Observable<BaseBean> setregist(@Query("actid") String actid);

    //课程考试模块列表
    @POST("questions/modulelists")
    Observable<BaseBean<List<ModulelistsBean>>> getModulelists(@Query("types") String types,@Query("levels") String levels);

    //历届考试目录列
    @POST("questions/truequelists")
    Observable<BaseBean<List<TruequelistsBean>>> getTruequelists(@Query("types") String types,@Query("levels") String levels);

    //获取测试试卷
    @POST("questions/gettest")
    Observable<BaseBean<PaperBean>> gettest(@Query("types") String types,@Query("levels") String levels);

    //获取我的收藏
    @POST("mine/collect")
    Observable<BaseBean<MineCollectBean>> getMainCollect(@Query("genre") String genre);

    /**
     * Takes no parameters and converts the payload into a single MainIndexBean. It shares the
     * mine/ prefix with the collect, wrong-question and report calls that follow.
     */
    @POST("mine/index")
    Observable<BaseBean<MainIndexBean>> getMainIndex();
    /**
     * Declared with raw BaseBean, so no payload type is given. Callers can rely only on what
     * BaseBean itself exposes, such as its status fields, and not on a typed result. twid picks
     * the entry to delete and source travels alongside it; both are plain String query parameters.
     */
    @POST("mine/delwrongq")
    Observable<BaseBean> delWrongq(@Query("twid") String twid,@Query("source") String source);
    /**
     * classify and genre are both Strings sent as query parameters. Either can be null, and
     * Retrofit then drops it from the URL. The result is converted into one Answerreport object.
     */
    @POST("mine/answerreport")
    Observable<BaseBean<Answerreport>> getAnswerreport(@Query("classify") String classify, @Query("genre") String genre );
    /**
     * 教材首页--首页
     */
    @POST("index/finds")
    Observable<BaseBean<FindsBean>> getFinds(@Query("source") String source,@Query("levels") String levels );
    /**
     * 教材首页--首页试卷
     */
    @POST("special/getvocabulary")
    Observable<BaseBean<List<PaperBean.ExamBean>>> getVocabulary(@Query("rank2") int rank2,@Query("levels") String levels );

    /**
     * 高考英语单词
     */
    @POST("special/getvocabulary_gaokao")
    Observable<BaseBean<List<PaperBean.ExamBean>>> getVogapkao( @Query("rank") int rank);
/**
     * 几个分类的按钮打开的记录
     */
    @POST("mine/getcollect")
    Observable<BaseBean<List<PaperBean.ExamBean>>> getCollect( @Query("type") String type, @Query("genre") String genre);
/**
     * 几个分类的按钮打开
     */
    @POST("mine/getwrongq")
    Observable<BaseBean<List<PaperBean.ExamBean>>> getWrongq( @Query("type") String type, @Query("genre") String genre);

    /**
     * 获取我的错题列表
     */
    @POST("mine/wrongq")
    Observable<BaseBean<MineWrongBean>> getMineWrongq(@Query("genre") String type );
    /**
     * 我的消息
     */
    @POST("mine/notice")
    Observable<BaseBean<List<MineNoticeBean>>> getMainNotice(@Query("type") String type );
    /**
     * 我的消息 详情
     */
    @POST("mine/msgdet")
    Observable<BaseBean<List<MineNoticeBean>>> Msgdet(@Query("message_id") String message_id , @Query("clicksource") String clicksource);

    /**
     * 一键登录手机号解密
     */
        @POST("user/Phonedecrypt")
    Observable<BaseBean> phonedecrypt(@Query("logintoken") String logintoken, @Query("app_type") String app_type);

    /**
     * 训练营首页
     */
         @POST("training/index")
      Observable<BaseBean<TrainingBean>> getTraining();
    /**
     * 训练营详情
     */
         @POST("training/det")
      Observable<BaseBean<TrainingDetBean>> getTrainingdet(@Query("mark_id") String mark_id);
    /**
     * 训练营下单
     */
    @POST("training/addtrainorder")
    Observable<BaseBean<AddtrainorderBean>> getAddtrainorder( @Query("levels") String levels,@Query("money") String money, @Query("mark_id") String mark_id);
    /**
     * 提交crm线索
     */
    @POST("crm/addcrm")
    Observable<BaseBean> addtrainorder(@Query("mobile") String mobile, @Query("source") String source);

    /**
     * 文章阅读 加锁
     */
    @POST("questions/aboutcollect")
    Observable<BaseBean> setAboutcollect(@Query("qid2") String qid2);
    /**
     * 重新答题
     */
    @POST("dotest/restart")
    Observable<BaseBean> restart(@Query("paper_id") String paper_id,@Query("source") String source);


    /**
     * 获取价格选项
     */
    @POST("vipusers/chooesprice")
    Observable<BaseBean<List<ChooesPriceBean>>> Chooesprice(@Query("is_sale") String is_sale);



    //我的卡券列表
    @POST("facetf/card/mylists")
    Observable<BaseBean<List<CardListsBean>>> setmCardlists(@Query("pagenum") String pagenum, @Query("pagenow") String pagenow, @Query("source") String source);

    //订单去支付
    @POST("facetf/order/topay")
    Observable<BaseBean> setTopay(@Query("o_id") String o_id,@Query("source") String source);


    //会员下单
    @POST("vipusers/addorder")
    Observable<BaseBean<addOrderBean>> addorder(@Query("prodtype") String prodtype, @Query("money") String money);


    /**
     * Sends the receipt text and the order code as two query parameters, so the whole receipt ends
     * up in the request URL rather than a body. The ordercode parameter name matches the one
     * selpay takes, and the response is a raw BaseBean with no payload type.
     */
    @POST("pay/addpaylog")
    Observable<BaseBean> addpaylog(@Query("receipt") String receipt, @Query("ordercode") String ordercode);
    //会员首页
    @POST("vipusers/index")
    Observable<BaseBean<mVipBean>> mVipusrs();

    /**
     * Posts three String answers, job, time and target, under facetf/selcenter/. It is separate
     * from the vipusers/ endpoints above that load the member page and place member orders. Only a
     * BaseResponseBean comes back, so callers get a status and no payload object.
     */
    @POST("facetf/selcenter/vip")
    Observable<BaseResponseBean> addVip(@Query("job") String job, @Query("time") String time, @Query("target") String target);

    //使用卡券
    @POST("facetf/card/usecard")
    Observable<BaseBean<List<ClassBean>>> setusecard(@Query("card_id") String card_id, @Query("pagenum") String pagenum, @Query("pagenow") String pagenow, @Query("source") String source);

    //提交等级测试
    @POST("facetf/levelexam/add")
    Observable<BaseBean<TestLevelResult>> addLevelExam(@Query("resultid") String resultid, @Query("option") String option, @Query("type") int type);

    //等级测试题
    @POST("facetf/levelexam/lists")
    Observable<BaseBean<TestLevelBean>> levelExam();


}
