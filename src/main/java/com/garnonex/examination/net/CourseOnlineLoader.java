/*
 * Exposes the course-related server calls: sign-up centre tags and lists, class and course
 * details, order confirmation, creation and payment checks, favourites and search. Each public
 * method takes the matching observable from the ApiService held by the loader and passes it to the
 * inherited baseSubscribe along with the stored activity, then returns the resulting AutoDispose
 * proxy to the caller. Both fields are set only in the constructors, so every method in one loader
 * shares the same service and activity.
 */
package com.garnonex.examination.net;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.CinfirmOrderbean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.ClassDetailBean;
import com.garnonex.examination.model.bean.OrderBean;
import com.garnonex.examination.model.bean.TagsBean;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.http.ObjectLoader;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;
import java.util.List;

public class CourseOnlineLoader extends ObjectLoader {
    /**
     * Passed as the second argument to every baseSubscribe call, so all requests from one loader
     * are tied to this one FragmentActivity.
     */
    private FragmentActivity activity;
    /**
     * Built once through the HttpManager singleton in the constructor, and every request method
     * delegates to it.
     */
    private ApiService apiService;

    public CourseOnlineLoader(FragmentActivity activity) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class);
    }

    public CourseOnlineLoader(FragmentActivity activity, boolean showLoading) {
        this.activity = activity;
        // Forwards showLoading to createService; the one-argument constructor uses the overload
        // without the flag.
        apiService = HttpManager.getInstance().createService(ApiService.class, showLoading);
    }

    /**
     * 获取报名中心标签
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<TagsBean>> getScreenTags(int id) {
        return baseSubscribe(apiService.selcenterTags(id), activity);
    }

    /**
     * 获取报名中心培训列表
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ClassBean>>> getSelcenterListData(HashMap<String, Object> params) {
        // The map goes to the service unchanged; the loader adds no keys, so the caller must
        // supply every filter and paging entry.
        return baseSubscribe(apiService.selcenterLists(params), activity);
    }

    /**
     * 班课详情
     *
     * @param classId
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ClassDetailBean>> classDetail(String classId, String userId) {
        return baseSubscribe(apiService.classDetail(classId, userId), activity);
    }

    /**
     * 获取直播课列表
     *
     * @param params
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ClassBean>>> courseList(HashMap<String, Object> params) {
        return baseSubscribe(apiService.courseList(params), activity);
    }

    public ObservableSubscribeProxy<BaseBean<ClassDetailBean>> courseDetail(String courseId, String userId) {
        return baseSubscribe(apiService.courseDetail(courseId), activity);
    }

    /**
     * 获取课程信息
     *
     * @param classId
     * @param userId
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<CinfirmOrderbean>> confirmOrder(String classId, String userId) {
        return baseSubscribe(apiService.confirmOrder(classId, userId), activity);
    }

    /**
     * 订单是否支付
     * @param orderNo
     * @param userId
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> orderCheck(String orderNo, String userId) {
        // Typed as the plain BaseResponseBean rather than BaseBean of a payload, so no result body
        // type is declared for this check.
        return baseSubscribe(apiService.orderCheck(orderNo, userId), activity);
    }

    /**
     * 创建订单
     * @param params
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<OrderBean>> orderAdd(HashMap<String,Object> params) {
        // The params map is forwarded as built by the caller, with no fields added here.
        return baseSubscribe(apiService.orderAdd(params), activity);
    }

    /**
     * 报名中心收藏操做
     * @param params
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> collectAdd(HashMap<String,Object> params) {
        return baseSubscribe(apiService.collectAdd(params), activity);
    }

    /***
     * 查看订单支付状态
     * @param ordrId
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> orderStatus(String ordrId) {
        return baseSubscribe(apiService.orderStatus(ordrId), activity);
    }

    /**
     * 搜索查询课程
     * @param keyWord
     * @param type
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ClassBean>>> search(String keyWord, int type) {
        // keyWord and type pass straight through, so any trimming or empty-keyword handling falls
        // to the caller or server.
        return baseSubscribe(apiService.search(keyWord, type), activity);
    }
}
