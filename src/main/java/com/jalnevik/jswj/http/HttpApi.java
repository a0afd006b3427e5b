/*
 * Declares the Retrofit service used for the app's network calls: login and registration, user
 * profile, tasks, mail, payments, rankings, game device control and activity draws. Every method
 * returns an RxJava 1 Observable. With Retrofit's RxJava adapter, nothing is sent until a caller
 * subscribes. Apart from getUnionID and getWebRtc, responses are decoded into BaseResponse with
 * the payload type in its type argument. JsonNull marks calls whose payload is not read. Relative
 * paths resolve against the base URL set on the Retrofit builder. A parameter marked @Url replaces
 * that path for a single call, so game and hall addresses can be chosen at run time.
 */
package com.jalnevik.jswj.http;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.bean.act.ActBean;
import com.jalnevik.jswj.bean.act.ActInfoBean;
import com.jalnevik.jswj.bean.act.ActRecordBean;
import com.jalnevik.jswj.bean.adventure.InviteBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.bean.adventure.TaskDevelopBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskInviteBaseBean;
import com.jalnevik.jswj.bean.adventure.TaskSignBaseBean;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.bean.base.BaseResponse;
import com.jalnevik.jswj.bean.base.LoginUserBean;
import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.bean.base.WxUnionBean;
import com.jalnevik.jswj.bean.deposit.DepositBean;
import com.jalnevik.jswj.bean.deposit.DepositCardBean;
import com.jalnevik.jswj.bean.deposit.DepositSupplyBean;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.bean.deposit.PayChannelBean;
import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameDisplayBean;
import com.jalnevik.jswj.bean.game.GameGxBossBaseBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.game.GameScoreV4Base;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.bean.game.SdpBean;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.bean.game.SoulCardExchangeBean;
import com.jalnevik.jswj.bean.game.SoulPearBean;
import com.jalnevik.jswj.bean.game.SoulPearExBean;
import com.jalnevik.jswj.bean.hall.GameLimitationBean;
import com.jalnevik.jswj.bean.hall.HallBaseBean;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.bean.tz.TzCardBean;
import com.jalnevik.jswj.bean.tz.TzInfoBaseBean;
import com.jalnevik.jswj.bean.tz.TzInfoBean;
import com.jalnevik.jswj.bean.user.MailBoxBaseBean;
import com.jalnevik.jswj.bean.user.MailBoxReceiveBean;
import com.jalnevik.jswj.bean.user.RecordBean;
import com.jalnevik.jswj.bean.user.UserBaseBean;
import com.jalnevik.jswj.bean.user.UserNumBean;
import com.jalnevik.jswj.bean.user.UserRzInfoBen;
import com.jalnevik.jswj.bean.user.WxKFBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpApi {

    //app获取微信unionID
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUnionBean> getUnionID(@Query("access_token")String access_token,
                                            @Query("openid")String openid);

    //app获取用户信息
    @POST("app/user/v1/info")
    Observable<BaseResponse<Boolean>> getWxUnionID();

    //app获取微信登录
    @POST("app/user/v1/wx/register")
    Observable<BaseResponse<LoginUserBean>> getWxLogin(@Query("openId")String openId,
                                                     @Query("unionId")String unionId,
                                                     @Query("nickName")String nickName,
                                                     @Query("userPic")String userPic,
                                                     @Query("oaid")String oaid,
                                                     @Query("imei")String imei,
                                                     @Query("aid")String aid,
                                                     @Query("trulyDevice")int trulyDevice,
                                                     @Header("User-Agent")String userAgent);

    //app获取手机登录
    @POST("app/user/v1/register")
    Observable<BaseResponse<LoginUserBean>> getPhoneLogin(@Query("mobile")String mobile,
                                                        @Query("smsCode")String smsCode,
                                                        @Query("oaid")String oaid,
                                                        @Query("imei")String imei,
                                                        @Query("aid")String aid,
            @Query("trulyDevice")int trulyDevice,
            @Header("User-Agent")String userAgent);
    //app获取手机登录
    @POST("app/user/v1/register")
    Observable<BaseResponse<LoginUserBean>> getLogin(@Query("mobile")String mobile,
                                                        @Query("smsCode")String smsCode,
                                                        @Query("oaid")String oaid,
                                                        @Query("imei")String imei,
                                                        @Query("aid")String aid,
                                                        @Header("User-Agent")String userAgent);

    //发送短信验证码
    @POST("app/user/v1/register/sms")
    Observable<BaseResponse<JsonNull>> sendSmsType(@Query("mobile")String mobile,
                                                   @Query("smsType")int smsType);

    //app获取我的信息
    @GET("role/tom/user/experience")
    Observable<BaseResponse<UserBaseBean>> getUserLevel();

    //获取实名认证信息
    @GET("app/game/v1/bind/info")
    Observable<BaseResponse<UserRzInfoBen>> getUserRzInfo(@Query("initReal")String initReal);

    ///模拟器统计
    @POST("web/admin/channel/statistics")
    Observable<BaseResponse<JsonNull>> getStatistics(@Query("sourceType")int sourceType,
                                                     @Query("oaid")String oaid,
                                                     @Query("imei")String imei,
                                                     @Query("aid")String aid,
                                                     @Header("User-Agent")String userAgent);

    //app获取app 升级
    @POST("app/user/v1/version")
    Observable<BaseResponse<UpdateAppBean>> update(@Query("mAppType")String aid);

    ///app获取网页获取sdpbean
    @POST
    Observable<SdpBean> getWebRtc(@Url String line, @Body RequestBody body);

    ///获取用户数量
    @GET
    Observable<BaseResponse<UserNumBean>> getUserNum(@Url String line);

    ///app退出登录
    @GET("app/user/v1/quit")
    Observable<BaseResponse<JsonNull>> outLogin();

    //注销账号
    @POST("app/user/v1/cancel/account")
    Observable<BaseResponse<Integer>> logout(@Query("flag")int flag);

    ///获取banner
    @GET("role/tom/banner/list")
    Observable<BaseResponse<List<BannerBean>>> getBanner(@Query("tabType")int tabType,
            @Query("userType") int userType);

    ///上传图片
    @Multipart
    @POST("app/user/v1/admin/saveImage")
    Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file,
            @Query("type") int type);
    ///上传游戏结算图片
    @Multipart
    @POST("app/game/v1/admin/settleImage")
    Observable<BaseResponse<String>> uploadGameFile(@Part MultipartBody.Part file,
            @Query("settleId") String settleId,
            @Query("settleType") int settleType,
            @Query("gameMac")String gameMac);
    //问题反馈
    @POST("app/user/v1/question")
    Observable<BaseResponse<JsonNull>> feedback(@Query("title") String title,
                                                @Query("picText") String picText,
                                                @Query("phone") String phone);
    //更改昵称
    @POST("app/user/v1/update/info")
    Observable<BaseResponse<String>> updateHeadName(@Query("userPic") String userPic,
            @Query("nickName") String nickName);
    //兑换码查询
    @POST("app/game/v1/exchange/code")
    Observable<BaseResponse<String>> getExchange(@Query("code")String code);
    //app获取邮箱信息
    @GET("role/tom/msg/list")
    Observable<BaseResponse<MailBoxBaseBean>> getMailBox(@Query("msgType") int msgType,
            @Query("page") int page, @Query("size") int size);
    //app获取邮箱状态
    @GET("role/tom/msg/change/read")
    Observable<BaseResponse<MailBoxReceiveBean>> getMailBoxRead(@Query("msgId") String msgId);
    //获取游戏大厅
    @GET
    Observable<BaseResponse<List<HallBaseBean>>> getHall(@Url String line,
            @Query("userType") int userType);

    //app获取任务
    @GET("role/tom/user/task/list")
    Observable<BaseResponse<TaskBaseBean>> getTaskInfo(@Query("taskType") int taskType);
    //app获取任务领取
    @GET("role/tom/user/task/receive")
    Observable<BaseResponse<TaskBean>> getTaskReceive(@Query("taskId")int taskId);
    //app签到信息
    @GET("role/tom/task/sign/list")
    Observable<BaseResponse<TaskSignBaseBean>> getSignInfo();
    //app签到领取信息
    @GET("role/tom/task/sign/receive")
    Observable<BaseResponse<TaskBean>> getSignReceive(@Query("taskId")int taskId,
                                                    @Query("receiveFlag")int receiveFlag);
    //app 邀请信息
    @GET("role/tom/user/invite/list")
    Observable<BaseResponse<TaskInviteBaseBean>> getTaskInvite(@Query("page")int page,
                                                             @Query("size")int size);
    //app 获取邀请码状态
    @GET("role/tom/user/invited/list")
    Observable<BaseResponse<InviteBaseBean>> getInvitedInfo();

    //app 背包道具卡
    @GET("role/tom/user/backpack")
    Observable<BaseResponse<List<CardBean>>> getPropCard();

    //app 奖励领取
    @GET("role/tom/user/invite/receive")
    Observable<BaseResponse<TaskBean>> getTaskInviteReceive(@Query("receiveType") int receiveType,
            @Query("acceptUserId") String acceptUserId);

    //同意邀请
    @GET("role/tom/user/accept/invite")
    Observable<BaseResponse<JsonNull>> getInvite(@Query("inviteCode") String inviteCode);
    //新用户首充礼包
    @POST("app/game/v1/user/charge/special/chargeInfo")
    Observable<BaseResponse<List<GiftNewUserBean>>> getGiftList();


    //app充值(支付)
    @POST("app/order/v1/game/create")
    Observable<BaseResponse<PayOrderBean>> getDepositCreate(@Query("payType") int payType,
            @Query("payWay") int payWay,
            @Query("channelType") String channelType,
            @Query("chargeId") String chargeId,
            @Query("dareNum") String dareNum,
            @Query("chargeDesc") String chargeDesc,
            @Query("chargeRoom") String chargeRoom,
            @Query("nuggetId") String nuggetId,
            @Query("appTypeWxId") int appTypeWxId);
    //app充值获取通道
    @POST("app/config/v1/buy/channel")
    Observable<BaseResponse<List<PayChannelBean>>> getPayChannel();
    //app最新充值(新)
    @GET("role/tom/user/charge/list")
    Observable<BaseResponse<List<DepositBean>>> getDepositList(@Query("tabType") int tabType);
    //获取充值物资弹窗
    @GET("role/tom/user/charge/card/list")
    Observable<BaseResponse<List<DepositCardBean>>> getDepositCard();
    //领取充值物资
    @GET("role/tom/user/charge/card/receive")
    Observable<BaseResponse<String>> getDepositReceive(@Query("chargeCardType") int chargeCardType);
    //每日救济
    @POST("role/tom/supply/receive")
    Observable<BaseResponse<String>> receiveSupply();
    //app最新救济
    @GET("role/tom/user/charge/list")
    Observable<BaseResponse<List<DepositSupplyBean>>> getDepositSupply(@Query("tabType") int tabType);

    //游戏兑换
    @GET
    Observable<BaseResponse<JsonNull>> getExGame(@Url String line, @Query("coin") String coin, @Query("exchangeType") int exchangeType);

    //赚币任务领取
    @GET
    Observable<BaseResponse<TaskBean>> getTaskCoinReceive(@Url String line,
                                                        @Query("receiveType") int receiveType,@Query("taskType") int taskType);

    //app获取排行榜
    @GET("role/tom/user/rank")
    Observable<BaseResponse<RankBaseBean>> getRankInfo(@Query("rankType") int rankType,
                                                     @Query("timeFlag") int timeFlag);
    //app获取排行榜(挑战)
    @GET("role/tom/user/dare/rank")
    Observable<BaseResponse<RankBaseBean>> getRankTzInfo(@Query("rankType") int rankType,
            @Query("oldFlag") int oldFlag);


    //app获取游戏下分v4
    @GET
    Observable<BaseResponse<GameScoreV4Base>> getGameScoreV4(@Url String line,
            @Query("mac") String mac, @Query("userType") int userType);
    //快速查询游戏
    @GET
    Observable<BaseResponse<DeviceLitBean>> gameKp(@Url String line);

    //快速查询游戏
    @GET
    Observable<BaseResponse<DeviceLitBean>> gameQuick(@Url String line,
                                              @Query("rankId")int rankId,
                                              @Query("gameType")int gameType,
            @Query("coin") String coin);
    //游戏反馈
    @POST("app/user/v1/question")
    Observable<BaseResponse<JsonNull>> gameFeedback(@Query("type") int type,
                                              @Query("picText") String picText,
                                              @Query("gameType") int gameType,
                                              @Query("gameName") String gameName,
                                              @Query("title") String title,
                                              @Query("userSeat") int userSeat);
    //实名认证
    @POST("app/commodity/v2/game/realName")
    Observable<BaseResponse<Boolean>> getGameReal(@Query("idNo") String idNo,
                                              @Query("name") String name);

    //实名认证年龄超标
    @GET("app/commodity/v1/game/true/name")
    Observable<BaseResponse<Boolean>> gameReal(@Query("amount") String amount);
    //删除游戏记录
    @GET("app/game/user/delete/detail")
    Observable<BaseResponse<JsonNull>> delGameRecord(@Query("id") String id);

    //游戏金块列表
    @POST("app/game/v1/nugget/list")
    Observable<BaseResponse<List<DigCardBean>>> getDigCard();

    //查询游戏记录
    @GET("role/tom/user/record")
    Observable<BaseResponse<List<RecordBean>>> getGameRecord(@Query("type") int type,
                                                           @Query("page") int page,
                                                           @Query("size") int size);

    //绑定手机号
    @POST("app/user/v1/wx/bind/mobile")
    Observable<BaseResponse<JsonNull>> bindPhone(@Query("mobile") String mobile,
                                                           @Query("smsCode") String smsCode);

    //获取设备列表
    @GET
    Observable<BaseResponse<List<DeviceLitBean>>> getDevices(@Url String line,@Query("gameType")int gameType,
                                                           @Query("userType") int userType,
                                                           @Query("roomType") int roomType);

    //转盘获取次数
    @POST("app/game/activity/v1/user/turntable/list")
    Observable<BaseResponse<LotteryNumBean>> getLotteryNum();
    //转盘抽奖
    @POST("app/game/activity/v1/user/turntable")
    Observable<BaseResponse<List<LotteryNumBean>>>getLotteryReceive(@Query("turntableTimes")int turntableTimes);

    //获取微信客服信息
    @POST("app/task/v1/online/kefu")
    Observable<BaseResponse<WxKFBean>> getWxKFInfo();

    //魂珠转盘奖品列表
    @GET("role/activity/user/orbs/turntable/list")
    Observable<BaseResponse<List<ActBean>>> getActList(@Query("poolType") int poolType);

    //魂珠转盘信息
    @GET("role/activity/user/orbs/turntable/info")
    Observable<BaseResponse<ActInfoBean>> getActInfo(@Query("poolType") int poolType);

    //魂珠转盘记录
    @GET("role/activity/user/orbs/turntable/detail")
    Observable<BaseResponse<List<ActRecordBean>>> getActRecord(@Query("page") int page,
                                                             @Query("size") int size);
    //游戏领取
    @GET("role/activity/user/orbs/turntable")
    Observable<BaseResponse<List<ActBean>>> getActReward(
            @Query("poolType") int poolType,
            @Query("turntableTimes") int turntableTimes);

    //游戏高信领取列表
    @GET("role/activity/user/orbs/turntable/receive/list")
    Observable<BaseResponse<List<String>>> getActGxList(@Query("poolType") int poolType);

    //分享
    @POST
    Observable<BaseResponse<JsonNull>> getShare(@Url String line);
    //邀请奖励领取
    @GET("role/tom/user/invited/receive")
    Observable<BaseResponse<TaskBean>> getInviteReceive(@Query("taskId") String taskId);

    //检查游戏限制
    @GET("app/commodity/v1/violations")
    Observable<BaseResponse<GameLimitationBean>> getLimitationGame();
    //查询青少年模式状态
    @GET("app/game/v1/user/open/check/teenagers")
    Observable<BaseResponse<Boolean>> getTeenagersState();
    //开启关闭青少年模式
    @GET("app/game/v1/user/open/teenagers")
    Observable<BaseResponse<JsonNull>> getTeenagers(@Query("type") int type, @Query("password") String password);


    //游戏判断
    @GET("app/commodity/v1/game/user/buy/charge")
    Observable<BaseResponse<GameDisplayBean>> getGameState();

    //获取游戏等级提示
    @POST
    Observable<BaseResponse<String>> getGameLevelTip(@Url String line, @Query("macType")int macType,
                                                   @Query("mac")String mac);

    //游戏下分
    @POST
    Observable<BaseResponse<JsonNull>> getGameRemove(@Url String line, @Query("macType")int macType,
                                                     @Query("mac")String mac,
            @Query("gameType")String gameType,
            @Query("roomGroup")int roomGroup,
            @Query("userSeat")String userSeat,
            @Query("delUserId")String delUserId);

    //按用户id游戏下分
    @POST
    Observable<BaseResponse<JsonNull>> getGameRemoveID(@Url String line, @Query("macType") int macType,
            @Query("mac") String mac,
            @Query("gameType") String gameType,
            @Query("roomGroup") int roomGroup,
            @Query("delUserId") String delUserId);

    //按游戏等级下分
    @POST
    Observable<BaseResponse<JsonNull>> getGameRemoveLevel(@Url String line, @Query("macType") int macType,
                                                     @Query("mac") String mac,
            @Query("gameType") String gameType,
            @Query("roomGroup") String roomGroup,
            @Query("gameLevel") String gameLevel);

    //按座位游戏下分
    @POST
    Observable<BaseResponse<JsonNull>> getGameRemoveMore(@Url String line, @Query("macType") int macType,
                                                     @Query("mac") String mac,
            @Query("gameType") String gameType,
            @Query("roomGroup") int roomGroup,
            @Query("userSeat") String userSeat);

    //获取游戏分数
    @GET
    Observable<BaseResponse<GameScoreCoinBean>> getGameScore(@Url String line);

    //游戏灵魂珠boss信息
    @GET("role/tom/user/defeat/boss")
    Observable<BaseResponse<GameGxBossBaseBean>> getGxGameBoss();


    //挑战开始
    @POST("role/tom/user/start/dare")
    Observable<BaseResponse<TzInfoBean>> getTzStart(@Query("gameType") int gameType);
    //挑战判断
    @POST("role/tom/user/dare")
    Observable<BaseResponse<TzInfoBaseBean>> getTzInfo();
    //挑战发牌
    @POST("role/tom/user/dare/card")
    Observable<BaseResponse<TzCardBean>> getTzCard();
    //挑战领取
    @POST("role/tom/user/dare/end")
    Observable<BaseResponse<TzInfoBean>> getTzReward();

    //退出挑战
    @POST("role/tom/user/dare/exit")
    Observable<BaseResponse<TzInfoBean>> getTzExit();

    //礼包信息
    @POST("app/game/v1/user/charge/break/chargeInfo")
    Observable<BaseResponse<List<GiftNewUserBean>>> getRefuelGiftList();

    //魂卡列表
    @GET("role/tom/soul/pack/list")
    Observable<BaseResponse<List<SoulCardBean>>> getSoulCard();

    //魂珠卡片兑换
    @GET("role/tom/soul/pack/type")
    Observable<BaseResponse<SoulCardExchangeBean>> getSoulCardSingle(@Query("soulCardType") int soulCardType);
    //魂珠查询
    @GET("role/tom/orbs/pack/num")
    Observable<BaseResponse<SoulPearBean>> getSoulPear();
    //魂珠兑换
    @GET("role/tom/orbs/soul/exchange")
    Observable<BaseResponse<SoulPearExBean>> getSoulPearExchange(@Query("soulCardType") int soulCardType);
    //赚币任务列表
    @GET("app/game/v1/circus/list")
    Observable<BaseResponse<TaskBaseBean>> getTaskCoin(@Query("type") int type);
    //成长基金
    @GET("role/tom/user/growth/fund/list")
    Observable<BaseResponse<TaskDevelopBaseBean>> getTaskDevelop();
    //成长基金领取
    @GET("role/tom/user/growth/fund/receive")
    Observable<BaseResponse<TaskBean>> getTaskDevelopReceive(@Query("taskId") int taskId,
                                                           @Query("typeFlag") int typeFlag);

    //会员登录任务
    @GET("app/game/v1/user/member/login")
    Observable<BaseResponse<JsonNull>> getVipTaskLogin();

    //判断是否是超级卡
    @GET("app/game/v1/user/charge/card/whetherSuperCard")
    Observable<BaseResponse<Boolean>> getWhetherSuperCard();
}
