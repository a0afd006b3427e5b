/*
 * Requests activity-center data through HttpManager's API and forwards each result to the attached
 * view. getActGxList turns a list of user-name strings into AutoBean rows. getActInfo and
 * getActList pass the response through, tagged with the requested type. getActReward wraps a
 * reward request in a loading indicator and turns its outcome into a reward result, a toast or an
 * error message. Every call goes through the inherited request method with an HttpSubscriber whose
 * callbacks call the matching method on view, so a view must be attached before any call is made.
 */
package com.jalnevik.jswj.ui.act.main;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.act.ActBean;
import com.jalnevik.jswj.bean.act.ActInfoBean;
import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心
 */
public class ActMainPresenter extends BasePresenter2<ActContract.ActView> implements ActContract.ActPresenter {
    /**
     * 获取活动用户名列表
     */
    @Override
    public void getActGxList(int actType) {
        request(HttpManager.getApi().getActGxList(actType), new HttpSubscriber<List<String>>() {
            @Override
            public void _onNext(List<String> list) {
                super._onNext(list);
                // Stays null when the response is null or empty, so the view receives null rather
                // than an empty list; for ["a", "b"] it becomes two AutoBeans whose userName is
                // "a" and "b".
                List<AutoBean> list1 = null;
                if (list != null && list.size() > 0) {
                    list1 = new ArrayList<>();
                    for (String s : list) {
                        final AutoBean bean = new AutoBean();
                        bean.userName = s;
                        list1.add(bean);
                    }
                }

                view.onAutoListLoaded(actType, list1);
            }
        });
    }

    /**
     * 获取活动信息
     */
    @Override
    public void getActInfo(int type) {
        // Only types 0 to 3 issue a request; any other value returns without calling the API or
        // the view. The branches differ only in the constant passed back to onActInfoLoaded, which
        // always equals type.
        if (type == 0) {
            request(HttpManager.getApi().getActInfo(type), new HttpSubscriber<ActInfoBean>() {
                @Override
                public void _onNext(ActInfoBean data) {
                    super._onNext(data);
                    view.onActInfoLoaded(0, data);
                }
            });
        } else if (type == 1) {
            request(HttpManager.getApi().getActInfo(type), new HttpSubscriber<ActInfoBean>() {
                @Override
                public void _onNext(ActInfoBean data) {
                    super._onNext(data);
                    view.onActInfoLoaded(1, data);
                }
            });
        } else if (type == 2) {
            request(HttpManager.getApi().getActInfo(type), new HttpSubscriber<ActInfoBean>() {
                @Override
                public void _onNext(ActInfoBean data) {
                    super._onNext(data);
                    view.onActInfoLoaded(2, data);
                }
            });
        } else if (type == 3) {
            request(HttpManager.getApi().getActInfo(type), new HttpSubscriber<ActInfoBean>() {
                @Override
                public void _onNext(ActInfoBean data) {
                    super._onNext(data);
                    view.onActInfoLoaded(3, data);
                }
            });
        }
    }

    @Override
    public void getActList(int type) {
        // Same shape as getActInfo: types 0 to 3 each fetch their list and report it to
        // onRewardListLoaded under the same type, and other values do nothing.
        if (type == 0) {
            request(HttpManager.getApi().getActList(type), new HttpSubscriber<List<ActBean>>() {
                @Override
                public void _onNext(List<ActBean> list) {
                    super._onNext(list);
                    view.onRewardListLoaded(0, list);
                }
            });
        } else if (type == 1) {
            request(HttpManager.getApi().getActList(type), new HttpSubscriber<List<ActBean>>() {
                @Override
                public void _onNext(List<ActBean> list) {
                    super._onNext(list);
                    view.onRewardListLoaded(1, list);
                }
            });
        } else if (type == 2) {
            request(HttpManager.getApi().getActList(type), new HttpSubscriber<List<ActBean>>() {
                @Override
                public void _onNext(List<ActBean> list) {
                    super._onNext(list);
                    view.onRewardListLoaded(2, list);
                }
            });
        } else if (type == 3) {
            request(HttpManager.getApi().getActList(type), new HttpSubscriber<List<ActBean>>() {
                @Override
                public void _onNext(List<ActBean> list) {
                    super._onNext(list);
                    view.onRewardListLoaded(3, list);
                }
            });
        }
    }

    @Override
    public void getActReward(int actType, int rewardType) {
        request(HttpManager.getApi().getActReward(actType, rewardType), new HttpSubscriber<List<ActBean>>() {
            @Override
            public void _onError(String message, int code) {
                super._onError(message, code);
                // The loading shown in _onStart is hidden on both the error and the success path
                // before any branch, so every early return still clears it.
                view.hideLoading();

                // Error code 1002 is reported as a reward result with type -1, an empty id and a
                // null list instead of an error message.
                if (code == 1002) {
                    view.onRewardResult(-1, "", null);
                    return;
                }

                view.showError(message);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(List<ActBean> list) {
                super._onNext(list);
                view.hideLoading();

                // A null or empty list shows a toast and skips onRewardResult, so list.get(0)
                // below is reached only with at least one item; the view then gets actType, that
                // first item's id and the whole list.
                if (list == null || list.size() == 0) {
                    view.showToast(R.string.act_reward_tip1);
                    return;
                }

                final ActBean bean = list.get(0);
                view.onRewardResult(actType, bean.id, list);
            }
        });
    }
}
