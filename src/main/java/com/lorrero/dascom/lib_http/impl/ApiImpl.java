/*
 * Implements Api by mapping each call to one HttpService method, usually with a fixed UrlContanier
 * constant, and then running the same pipeline. The request is subscribed on RxJava's IO
 * scheduler. One of three helpers unwraps the reply according to the envelope the endpoint uses,
 * and the subscriber gets the payload on the Android main thread. A few calls skip the helpers and
 * hand the raw reply type to the subscriber. downloadFile returns a Retrofit Call instead of
 * subscribing. Form-style bodies are built from a Context and a map through RequestCreatUtils. The
 * service comes from HttpEngine, so every instance shares one client.
 */
package com.lorrero.dascom.lib_http.impl;

import com.lorrero.dascom.module_health.ai_health.AiHealthCloseSessionResponse;
import com.lorrero.dascom.module_health.ai_health.AiHealthSuggestedResponse;
import android.content.Context;
import com.google.gson.Gson;
import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPtShortDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepTwDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;
import com.lorrero.dascom.lib_db.entity.WalkingState;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.api.HttpService;
import com.lorrero.dascom.lib_http.engine.HttpEngine;
import com.lorrero.dascom.lib_http.request.LoginRequest;
import com.lorrero.dascom.lib_http.request.PedometerInfoRequest;
import com.lorrero.dascom.lib_http.request.RegisterRequest;
import com.lorrero.dascom.lib_http.response.AcidDataResponse;
import com.lorrero.dascom.lib_http.response.AcidTimeAndIdRespone;
import com.lorrero.dascom.lib_http.response.ActiveDescInfoResponse;
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails;
import com.lorrero.dascom.lib_http.response.ActiveThemeRuleResponse;
import com.lorrero.dascom.lib_http.response.ActiveUserDataResponse;
import com.lorrero.dascom.lib_http.response.ActivitiesRecommendResponse;
import com.lorrero.dascom.lib_http.response.AddAddressResponse;
import com.lorrero.dascom.lib_http.response.AddDisclaimerDataResponse;
import com.lorrero.dascom.lib_http.response.AddLotteryAddressResponse;
import com.lorrero.dascom.lib_http.response.AddShopCartResponse;
import com.lorrero.dascom.lib_http.response.AdvertRecommendBean;
import com.lorrero.dascom.lib_http.response.AdvertisingInfo;
import com.lorrero.dascom.lib_http.response.AiHealthSessionBody;
import com.lorrero.dascom.lib_http.response.AiHealthSessionResponse;
import com.lorrero.dascom.lib_http.response.AiSquatCompleteBody;
import com.lorrero.dascom.lib_http.response.AiSquatCompleteResponse;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryBody;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryResponse;
import com.lorrero.dascom.lib_http.response.AiSquatHomeResponse;
import com.lorrero.dascom.lib_http.response.AiSquatLikeBody;
import com.lorrero.dascom.lib_http.response.AiSquatRankBody;
import com.lorrero.dascom.lib_http.response.AiSquatRankResponse;
import com.lorrero.dascom.lib_http.response.AiSquatUpdateResponse;
import com.lorrero.dascom.lib_http.response.AllHistoryTrackDataResponse;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.lib_http.response.ArticleListResponse;
import com.lorrero.dascom.lib_http.response.ArticleMoreResponse;
import com.lorrero.dascom.lib_http.response.ArticleOperate;
import com.lorrero.dascom.lib_http.response.BehaviorIndexTrendResponse;
import com.lorrero.dascom.lib_http.response.BindingPhoneNumResponse;
import com.lorrero.dascom.lib_http.response.BlackListResponse;
import com.lorrero.dascom.lib_http.response.BleConnectHelpResponse;
import com.lorrero.dascom.lib_http.response.BlogClubRankResponse;
import com.lorrero.dascom.lib_http.response.BloodFatDataResponse;
import com.lorrero.dascom.lib_http.response.BloodFatTimeAndIdRespone;
import com.lorrero.dascom.lib_http.response.BloodInfoDataResponse;
import com.lorrero.dascom.lib_http.response.BloodManualUpload;
import com.lorrero.dascom.lib_http.response.BulletDataResponse;
import com.lorrero.dascom.lib_http.response.CarGoodsCoupon;
import com.lorrero.dascom.lib_http.response.ChallengeInfoResponse;
import com.lorrero.dascom.lib_http.response.CheckIsOpenFarmResponse;
import com.lorrero.dascom.lib_http.response.CheckNewVersionResponse;
import com.lorrero.dascom.lib_http.response.CheckPhoneResponse;
import com.lorrero.dascom.lib_http.response.ClothingWeightShow;
import com.lorrero.dascom.lib_http.response.ClubActivityIsJoinResponse;
import com.lorrero.dascom.lib_http.response.CoinSignState;
import com.lorrero.dascom.lib_http.response.CommentsResponse;
import com.lorrero.dascom.lib_http.response.CommentsTypesResponse;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.CommonSpecialResponse;
import com.lorrero.dascom.lib_http.response.CompeteAllTeamListResponse;
import com.lorrero.dascom.lib_http.response.CompeteAllTrendListResponse;
import com.lorrero.dascom.lib_http.response.CompeteAllVoteListResponse;
import com.lorrero.dascom.lib_http.response.CompeteDataResponse;
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse;
import com.lorrero.dascom.lib_http.response.CompeteListDataResponse;
import com.lorrero.dascom.lib_http.response.CompeteLoadMoreResponse;
import com.lorrero.dascom.lib_http.response.CompeteMemberListResponse;
import com.lorrero.dascom.lib_http.response.ConfirmGenderResponse;
import com.lorrero.dascom.lib_http.response.ConfirmationUserDataResponse;
import com.lorrero.dascom.lib_http.response.CouponResponse;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.CustListResponse;
import com.lorrero.dascom.lib_http.response.CustomCompeteStatusResponse;
import com.lorrero.dascom.lib_http.response.CustomizeTipResponse;
import com.lorrero.dascom.lib_http.response.DeleteBodyRecordResponse;
import com.lorrero.dascom.lib_http.response.DeleteCollectionResponse;
import com.lorrero.dascom.lib_http.response.DeleteCustomFoodDataResponse;
import com.lorrero.dascom.lib_http.response.DeleteFoodPhotoDataResponse;
import com.lorrero.dascom.lib_http.response.DeleteFoodRecordResponse;
import com.lorrero.dascom.lib_http.response.DeleteFriendMessage;
import com.lorrero.dascom.lib_http.response.DeleteOrderResponse;
import com.lorrero.dascom.lib_http.response.DeleteRecordDataResponse;
import com.lorrero.dascom.lib_http.response.DeleteSleepRecordResponse;
import com.lorrero.dascom.lib_http.response.DeleteWeightResponse;
import com.lorrero.dascom.lib_http.response.DeviceInfoResponse;
import com.lorrero.dascom.lib_http.response.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.lib_http.response.DietPersonInfoResponse;
import com.lorrero.dascom.lib_http.response.DietWeightResponse;
import com.lorrero.dascom.lib_http.response.DynamicResponse;
import com.lorrero.dascom.lib_http.response.EditCustResponse;
import com.lorrero.dascom.lib_http.response.EmptyResponse;
import com.lorrero.dascom.lib_http.response.EvaluateOrderResponse;
import com.lorrero.dascom.lib_http.response.ExamineMemberListResponse;
import com.lorrero.dascom.lib_http.response.FoodByTypeResponse;
import com.lorrero.dascom.lib_http.response.FoodPhotoWallDataResponse;
import com.lorrero.dascom.lib_http.response.FoodTypeListResponse;
import com.lorrero.dascom.lib_http.response.FoodUnitsResponse;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.FriendIsBlackResponse;
import com.lorrero.dascom.lib_http.response.FriendStatueResponse;
import com.lorrero.dascom.lib_http.response.GainCouponList;
import com.lorrero.dascom.lib_http.response.GetBloodArticleListResponse;
import com.lorrero.dascom.lib_http.response.GetBloodSugarDataResponse;
import com.lorrero.dascom.lib_http.response.GetBodyRecordDataResponse;
import com.lorrero.dascom.lib_http.response.GetCollectionDataResponse;
import com.lorrero.dascom.lib_http.response.GetCompareDateResponse;
import com.lorrero.dascom.lib_http.response.GetFlowerDataResponse;
import com.lorrero.dascom.lib_http.response.GetFoodDataResponse;
import com.lorrero.dascom.lib_http.response.GetFoodListDataResponse;
import com.lorrero.dascom.lib_http.response.GetFoodRecordDataResponse;
import com.lorrero.dascom.lib_http.response.GetPermissionResponse;
import com.lorrero.dascom.lib_http.response.GetSportDateResponse;
import com.lorrero.dascom.lib_http.response.GetSugarArticleListResponse;
import com.lorrero.dascom.lib_http.response.GetUnitTeamDataResponse;
import com.lorrero.dascom.lib_http.response.GetUnitTeamListResponse;
import com.lorrero.dascom.lib_http.response.GetUploadDateResponse;
import com.lorrero.dascom.lib_http.response.GetVerResponse;
import com.lorrero.dascom.lib_http.response.GetWeightAnalyseDataResponse;
import com.lorrero.dascom.lib_http.response.GetWeightFatDataResponse;
import com.lorrero.dascom.lib_http.response.GetWeightPublicDataResponse;
import com.lorrero.dascom.lib_http.response.GoodsDetailResponse;
import com.lorrero.dascom.lib_http.response.GoodsListResponse;
import com.lorrero.dascom.lib_http.response.GroupBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.HasClashResponse;
import com.lorrero.dascom.lib_http.response.HealthAssessmentResponse;
import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;
import com.lorrero.dascom.lib_http.response.HealthCoinBalanceResponse;
import com.lorrero.dascom.lib_http.response.HealthCoinDeductResponse;
import com.lorrero.dascom.lib_http.response.HealthCoinExpireResponse;
import com.lorrero.dascom.lib_http.response.HealthCoinResponse;
import com.lorrero.dascom.lib_http.response.HealthCurrencyAdResponse;
import com.lorrero.dascom.lib_http.response.HealthCurrencyListResponse;
import com.lorrero.dascom.lib_http.response.HealthEstimateNumBean;
import com.lorrero.dascom.lib_http.response.HealthIndexRankMsgResponse;
import com.lorrero.dascom.lib_http.response.HealthKnowledgeResponse;
import com.lorrero.dascom.lib_http.response.HealthManagerListResponse;
import com.lorrero.dascom.lib_http.response.HealthRankDateResponse;
import com.lorrero.dascom.lib_http.response.HealthRankResponse;
import com.lorrero.dascom.lib_http.response.HealthResponse;
import com.lorrero.dascom.lib_http.response.HealthWalkingInvitePkDetail;
import com.lorrero.dascom.lib_http.response.HistoryPrescribeBean;
import com.lorrero.dascom.lib_http.response.HomeMedalInfo;
import com.lorrero.dascom.lib_http.response.HoursDataResponse;
import com.lorrero.dascom.lib_http.response.InvitationCodeResponse;
import com.lorrero.dascom.lib_http.response.IsCancellationResponse;
import com.lorrero.dascom.lib_http.response.IsCollectEssayResponse;
import com.lorrero.dascom.lib_http.response.IsConfirmDisclDataResponse;
import com.lorrero.dascom.lib_http.response.IsFriendRelationResponse;
import com.lorrero.dascom.lib_http.response.LastTimeResponse;
import com.lorrero.dascom.lib_http.response.LoginCaptcha;
import com.lorrero.dascom.lib_http.response.LoginResponse;
import com.lorrero.dascom.lib_http.response.LogoffResponse;
import com.lorrero.dascom.lib_http.response.MakePlansResponse;
import com.lorrero.dascom.lib_http.response.MemberAddressListResponse;
import com.lorrero.dascom.lib_http.response.MemberProfileNew;
import com.lorrero.dascom.lib_http.response.MessageBoardListResponse;
import com.lorrero.dascom.lib_http.response.MessageBoardTypeResponse;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.response.MetWatchResponse;
import com.lorrero.dascom.lib_http.response.ModifyBloodInfoResponse;
import com.lorrero.dascom.lib_http.response.MyActionResponse;
import com.lorrero.dascom.lib_http.response.MyConsultSessionListResponse;
import com.lorrero.dascom.lib_http.response.MyFeedbackListResponse;
import com.lorrero.dascom.lib_http.response.MyLotteryAddressResponse;
import com.lorrero.dascom.lib_http.response.MyPrizeDataResponse;
import com.lorrero.dascom.lib_http.response.NewActivePageResponse;
import com.lorrero.dascom.lib_http.response.NewChallengeInfoResponse;
import com.lorrero.dascom.lib_http.response.NewClassify;
import com.lorrero.dascom.lib_http.response.NewHeartDetailsResponse;
import com.lorrero.dascom.lib_http.response.NewSportDailyResponse;
import com.lorrero.dascom.lib_http.response.NewSportMonthlyResponse;
import com.lorrero.dascom.lib_http.response.NoCaptainNoTeamResponse;
import com.lorrero.dascom.lib_http.response.NoticeResponse;
import com.lorrero.dascom.lib_http.response.OfficialResponse;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.lib_http.response.OneTopicResponse;
import com.lorrero.dascom.lib_http.response.OnlinePoint;
import com.lorrero.dascom.lib_http.response.OrderDetailResponse;
import com.lorrero.dascom.lib_http.response.OtherHealthDataResponse;
import com.lorrero.dascom.lib_http.response.OtherHealthInfoBean;
import com.lorrero.dascom.lib_http.response.OtherUploadDataBean;
import com.lorrero.dascom.lib_http.response.OxygenWatchResponse;
import com.lorrero.dascom.lib_http.response.PayCommitOrderResponse;
import com.lorrero.dascom.lib_http.response.PayIndexResponse;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.PersonalInfoConfirmResponse;
import com.lorrero.dascom.lib_http.response.RankingResponse;
import com.lorrero.dascom.lib_http.response.ReblogsResponse;
import com.lorrero.dascom.lib_http.response.ReceiveCoupon;
import com.lorrero.dascom.lib_http.response.RecordByTypeResponse;
import com.lorrero.dascom.lib_http.response.RegisterResponse;
import com.lorrero.dascom.lib_http.response.RelatedMeResponse;
import com.lorrero.dascom.lib_http.response.RelatedNumResponse;
import com.lorrero.dascom.lib_http.response.RemoveBlackResponse;
import com.lorrero.dascom.lib_http.response.RemoveUserResponse;
import com.lorrero.dascom.lib_http.response.RenownMedalDetailResponse;
import com.lorrero.dascom.lib_http.response.SaveMessageBoardResponse;
import com.lorrero.dascom.lib_http.response.SaveTopicResponse;
import com.lorrero.dascom.lib_http.response.SearchAllTeamResult;
import com.lorrero.dascom.lib_http.response.SearchTeamResult;
import com.lorrero.dascom.lib_http.response.SendBlockResponse;
import com.lorrero.dascom.lib_http.response.SendExamineResponse;
import com.lorrero.dascom.lib_http.response.SendReportResponse;
import com.lorrero.dascom.lib_http.response.SendShieldResponse;
import com.lorrero.dascom.lib_http.response.SendSubmitResponse;
import com.lorrero.dascom.lib_http.response.SetBloodSugarTagResponse;
import com.lorrero.dascom.lib_http.response.SetFoodRecordDataResponse;
import com.lorrero.dascom.lib_http.response.SetGoalWeightResponse;
import com.lorrero.dascom.lib_http.response.SetRankStateResponse;
import com.lorrero.dascom.lib_http.response.SetSportDateResponse;
import com.lorrero.dascom.lib_http.response.SetSugarMealTimeResponse;
import com.lorrero.dascom.lib_http.response.SetTargetSizeResponse;
import com.lorrero.dascom.lib_http.response.ShopCarResponse2;
import com.lorrero.dascom.lib_http.response.ShopCarResponse;
import com.lorrero.dascom.lib_http.response.ShopCustomerUploadResponse;
import com.lorrero.dascom.lib_http.response.ShopExpressionResponse;
import com.lorrero.dascom.lib_http.response.ShopHomePageResponse;
import com.lorrero.dascom.lib_http.response.ShopHomeRecommendResponse;
import com.lorrero.dascom.lib_http.response.ShortAnswerResponse;
import com.lorrero.dascom.lib_http.response.ShortCompeteTaskResponse;
import com.lorrero.dascom.lib_http.response.ShortQuestionNewResponse;
import com.lorrero.dascom.lib_http.response.ShortSeeQuestionShowResponse;
import com.lorrero.dascom.lib_http.response.ShortTaskInfoResponse;
import com.lorrero.dascom.lib_http.response.ShowAnswerResponse;
import com.lorrero.dascom.lib_http.response.SignInResponse;
import com.lorrero.dascom.lib_http.response.SignInfoResponse;
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse;
import com.lorrero.dascom.lib_http.response.SixLotteryResponse;
import com.lorrero.dascom.lib_http.response.SixMyPrizeResponse;
import com.lorrero.dascom.lib_http.response.SixPassingPointDetail;
import com.lorrero.dascom.lib_http.response.SixPassingPointListResponse;
import com.lorrero.dascom.lib_http.response.SleepAnalyzeResponse;
import com.lorrero.dascom.lib_http.response.SleepDataInfoBean;
import com.lorrero.dascom.lib_http.response.SleepDataResponse;
import com.lorrero.dascom.lib_http.response.SleepTagAnalysisResponse;
import com.lorrero.dascom.lib_http.response.SleepTimeResponse;
import com.lorrero.dascom.lib_http.response.SportsRecordDetailsResponse;
import com.lorrero.dascom.lib_http.response.SportsRecordTotalResponse;
import com.lorrero.dascom.lib_http.response.StepFriendRankResponse;
import com.lorrero.dascom.lib_http.response.StepRankMsgResponse;
import com.lorrero.dascom.lib_http.response.StressEmotionDayResponse;
import com.lorrero.dascom.lib_http.response.StressEmotionResponse;
import com.lorrero.dascom.lib_http.response.SubmitOrderResponse;
import com.lorrero.dascom.lib_http.response.SugarAnalyseDataResponse;
import com.lorrero.dascom.lib_http.response.SugarManualUpload;
import com.lorrero.dascom.lib_http.response.SugarWatchDayResponse;
import com.lorrero.dascom.lib_http.response.TeamListResponse;
import com.lorrero.dascom.lib_http.response.TeamMemberResponse;
import com.lorrero.dascom.lib_http.response.TopicListResponse;
import com.lorrero.dascom.lib_http.response.TrackUploadPicResponse;
import com.lorrero.dascom.lib_http.response.TrainingListResponse;
import com.lorrero.dascom.lib_http.response.TrendCollectResponse;
import com.lorrero.dascom.lib_http.response.UpLoadFoodsRecResponse;
import com.lorrero.dascom.lib_http.response.UploadCustomFoodResponse;
import com.lorrero.dascom.lib_http.response.UploadFoodPicResponse;
import com.lorrero.dascom.lib_http.response.UploadFoodRecordDataResponse;
import com.lorrero.dascom.lib_http.response.UploadVideoResponse;
import com.lorrero.dascom.lib_http.response.UploadWeightResponse;
import com.lorrero.dascom.lib_http.response.UserBgImgResponse;
import com.lorrero.dascom.lib_http.response.UserBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.response.UserInfoResponse;
import com.lorrero.dascom.lib_http.response.UserRankResponse;
import com.lorrero.dascom.lib_http.response.UserStateResponse;
import com.lorrero.dascom.lib_http.response.UserVipBody;
import com.lorrero.dascom.lib_http.response.UserVipInfoResponse;
import com.lorrero.dascom.lib_http.response.UserVipPackageResponse;
import com.lorrero.dascom.lib_http.response.VipOrderPayResponse;
import com.lorrero.dascom.lib_http.response.VipOrderQueryResponse;
import com.lorrero.dascom.lib_http.response.WaitForReleaseResponse;
import com.lorrero.dascom.lib_http.response.WalkingPkMessageResponse;
import com.lorrero.dascom.lib_http.response.WalkingVegetableResponse;
import com.lorrero.dascom.lib_http.response.WatchChooseAppResponse;
import com.lorrero.dascom.lib_http.response.WatchDataUploadOuter;
import com.lorrero.dascom.lib_http.response.WatchFunctionsNoResponse;
import com.lorrero.dascom.lib_http.response.WatchRecipeDownload;
import com.lorrero.dascom.lib_http.response.WatchSitDrinkResponse;
import com.lorrero.dascom.lib_http.response.WatchSitDrinkUpload;
import com.lorrero.dascom.lib_http.response.WatchUploadHealthGoal;
import com.lorrero.dascom.lib_http.response.WatchWeatherResponse;
import com.lorrero.dascom.lib_http.response.WeightMagIndexResponse;
import com.lorrero.dascom.lib_http.response.WeightManualUpload;
import com.lorrero.dascom.lib_http.response.WhetherResponse;
import com.lorrero.dascom.lib_http.response.WorldClockCity;
import com.lorrero.dascom.lib_http.response.WriteBlogResponse;
import com.lorrero.dascom.lib_http.response.ZoneActivitiesMoreResponse;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.lib_http.response.ZoneShareResponse;
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthHistoryResponse;
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthInfoResponse;
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthStartResponse;
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthSuggestedBody;
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkBody;
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkResponse;
import com.lorrero.dascom.lib_http.response.blood.BloodDownLoad;
import com.lorrero.dascom.lib_http.response.blood.BloodGeneral;
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo;
import com.lorrero.dascom.lib_http.response.community.DailySignImgList;
import com.lorrero.dascom.lib_http.response.community.GetDailySign;
import com.lorrero.dascom.lib_http.response.compete.ActMessageResponse;
import com.lorrero.dascom.lib_http.response.compete.Active6Idex;
import com.lorrero.dascom.lib_http.response.compete.ActiveUsersResponse;
import com.lorrero.dascom.lib_http.response.compete.ArticleList;
import com.lorrero.dascom.lib_http.response.compete.CompeteRecommend;
import com.lorrero.dascom.lib_http.response.compete.DissoluGroup;
import com.lorrero.dascom.lib_http.response.compete.GeoupUserList;
import com.lorrero.dascom.lib_http.response.compete.GetActiveSignUp;
import com.lorrero.dascom.lib_http.response.compete.GetActivityModel;
import com.lorrero.dascom.lib_http.response.compete.HistoryResponse;
import com.lorrero.dascom.lib_http.response.compete.JoinCompeteFive;
import com.lorrero.dascom.lib_http.response.compete.MyActProgress;
import com.lorrero.dascom.lib_http.response.compete.PkResponse;
import com.lorrero.dascom.lib_http.response.compete.ReceiveAward;
import com.lorrero.dascom.lib_http.response.compete.SaveActivityCustom;
import com.lorrero.dascom.lib_http.response.compete.SaveNewArea;
import com.lorrero.dascom.lib_http.response.compete.ShowActiveAdvace3;
import com.lorrero.dascom.lib_http.response.compete.StartPkResponse;
import com.lorrero.dascom.lib_http.response.compete.TaskLottState;
import com.lorrero.dascom.lib_http.response.compete.UareaList;
import com.lorrero.dascom.lib_http.response.compete.UpointArriveInfo;
import com.lorrero.dascom.lib_http.response.couponDetail;
import com.lorrero.dascom.lib_http.response.customerservice.AiCommonResponse;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveIsSignUp;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveSignUp;
import com.lorrero.dascom.lib_http.response.daycompete.AwardInfoBean;
import com.lorrero.dascom.lib_http.response.daycompete.AwardTar;
import com.lorrero.dascom.lib_http.response.daycompete.DayActivePayment;
import com.lorrero.dascom.lib_http.response.daycompete.SaveSignInfoTemp;
import com.lorrero.dascom.lib_http.response.device.BindPillow;
import com.lorrero.dascom.lib_http.response.device.BraceletStatus;
import com.lorrero.dascom.lib_http.response.device.HeightInfo;
import com.lorrero.dascom.lib_http.response.device.PillowData;
import com.lorrero.dascom.lib_http.response.device.TempDelete;
import com.lorrero.dascom.lib_http.response.device.TempHistory;
import com.lorrero.dascom.lib_http.response.device.TempSave;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.response.health.BaseInfo;
import com.lorrero.dascom.lib_http.response.health.Card;
import com.lorrero.dascom.lib_http.response.health.CardOrder;
import com.lorrero.dascom.lib_http.response.health.HealthData;
import com.lorrero.dascom.lib_http.response.health.PhpWeightManage;
import com.lorrero.dascom.lib_http.response.health.WeightManage;
import com.lorrero.dascom.lib_http.response.login.LoginUserNumber;
import com.lorrero.dascom.lib_http.response.mine.CardShowImg;
import com.lorrero.dascom.lib_http.response.mine.ExperPresInfo;
import com.lorrero.dascom.lib_http.response.mine.MyMedalAll;
import com.lorrero.dascom.lib_http.response.mine.MyMedalList;
import com.lorrero.dascom.lib_http.response.mine.TypeMedal;
import com.lorrero.dascom.lib_http.response.push.UploadUserPushToken;
import com.lorrero.dascom.lib_http.response.readMessageresponse;
import com.lorrero.dascom.lib_http.response.shop.DrainageIcon;
import com.lorrero.dascom.lib_http.response.shop.ShoppingGoodsMoreResponse;
import com.lorrero.dascom.lib_http.response.shopHealthOtherResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.ApplyLinegroup;
import com.lorrero.dascom.lib_http.response.sport_entries.ConfirmTime;
import com.lorrero.dascom.lib_http.response.sport_entries.LineUsergroup;
import com.lorrero.dascom.lib_http.response.sport_entries.PersonSignDetail;
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportSouvenirGoodsDetailResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.UserActiveDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ActivePageConfig;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityCheckInResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityInfoDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityMemberDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardTypeResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubCheckTimeResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubMyActivityDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubNearbyAreaDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubNearbyDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubRecommendDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubSearchAreaDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubTrackDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.DirectBroadcastDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.QrCodePara;
import com.lorrero.dascom.lib_http.response.temp4club.TrackRecord;
import com.lorrero.dascom.lib_http.response.temp4club.UploadPicResponse;
import com.lorrero.dascom.lib_http.response.temp4club.UploadPicWallResponse;
import com.lorrero.dascom.lib_http.response.temp4club.UserClubInfoResponse;
import com.lorrero.dascom.lib_http.response.train.ActionIntrodutionInfo;
import com.lorrero.dascom.lib_http.response.train.CampDetail;
import com.lorrero.dascom.lib_http.response.train.CampDetailData;
import com.lorrero.dascom.lib_http.response.train.CustomizInfo;
import com.lorrero.dascom.lib_http.response.train.CampIntroduction;
import com.lorrero.dascom.lib_http.response.train.CampList;
import com.lorrero.dascom.lib_http.response.train.CancelCampCustomize;
import com.lorrero.dascom.lib_http.response.train.ClockIn;
import com.lorrero.dascom.lib_http.response.train.CourseIntroduction;
import com.lorrero.dascom.lib_http.response.train.CourseList;
import com.lorrero.dascom.lib_http.response.train.CustomizedCourse;
import com.lorrero.dascom.lib_http.response.train.DayCfDetail;
import com.lorrero.dascom.lib_http.response.train.HealthMsgStatueInfo;
import com.lorrero.dascom.lib_http.response.train.MyCourseInfo;
import com.lorrero.dascom.lib_http.response.train.PubResInfo;
import com.lorrero.dascom.lib_http.response.train.ReCustomizationResponse;
import com.lorrero.dascom.lib_http.response.train.TrainData;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.lib_http.response.train.VideoInfo;
import com.lorrero.dascom.lib_http.response.watch.DelUserDial;
import com.lorrero.dascom.lib_http.response.watch.DialDetail;
import com.lorrero.dascom.lib_http.response.watch.DownDial;
import com.lorrero.dascom.lib_http.response.watch.Exist;
import com.lorrero.dascom.lib_http.response.watch.MonthAndYear;
import com.lorrero.dascom.lib_http.response.watch.UpUserDial;
import com.lorrero.dascom.lib_http.response.watch.UseDial;
import com.lorrero.dascom.lib_http.response.watch.UserDialList;
import com.lorrero.dascom.lib_http.response.wxresponse.AccountBind;
import com.lorrero.dascom.lib_http.response.wxresponse.CheckPhone;
import com.lorrero.dascom.lib_http.result.BaseResult;
import com.lorrero.dascom.lib_http.result.BaseResultFunc;
import com.lorrero.dascom.lib_http.result.BaseResultShop;
import com.lorrero.dascom.lib_http.result.BaseResultShopFunc;
import com.lorrero.dascom.lib_http.result.HttpLoginResultFunc;
import com.lorrero.dascom.lib_http.result.HttpResult;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataRequest;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataResponse;
import com.lorrero.dascom.lib_http.utils.RequestCreatUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DefaultSubscriber;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The app's HTTP calls: each asks HttpService for its endpoint, unwraps the server's envelope
 * (BaseResult, HttpResult item by item, or the shop's BaseResultShop; a code other than "0000"
 * becomes an ApiException) on an IO thread and hands the result to the subscriber on the main
 * thread.
 */
public class ApiImpl implements Api {
    /**
     * One Gson instance, reused to turn request objects such as LoginRequest into the JSON string
     * that some service methods take.
     */
    private static final Gson GSON = new Gson();

    /**
     * Taken from HttpEngine when the object is built, so creating the first ApiImpl also builds
     * the shared service if nothing has yet.
     */
    private final HttpService service = HttpEngine.getHttpService();

    /**
     * Subscribing starts the request at once: each call sends one request, and calling twice sends
     * two. No Disposable is kept here, so cancelling goes through the DefaultSubscriber itself.
     */
    private static <T> void subscribe(Flowable<T> flowable, DefaultSubscriber<T> subscriber) {
        // subscribeOn moves the network work off the caller's thread, and observeOn brings every
        // callback back to the main thread so the subscriber can touch views.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * flatMap with BaseResultFunc turns each BaseResult<T> into a Flowable<T>, so the subscriber
     * is typed on the payload rather than on the envelope.
     */
    private static <T> Flowable<T> base(Flowable<BaseResult<T>> flowable) {
        return flowable.flatMap(new BaseResultFunc<T>());
    }

    /**
     * The same pattern for the HttpResult envelope, through HttpLoginResultFunc; whether a call
     * uses base or list must match the envelope its endpoint returns.
     */
    private static <T> Flowable<T> list(Flowable<HttpResult<T>> flowable) {
        return flowable.flatMap(new HttpLoginResultFunc<T>());
    }

    /**
     * The shop envelope, through BaseResultShopFunc; in this class only the three customer-service
     * upload calls use it.
     */
    private static <T> Flowable<T> shop(Flowable<BaseResultShop<T>> flowable) {
        return flowable.flatMap(new BaseResultShopFunc<T>());
    }

    /**
     * Posts a statistics event; with EmptyResponse as the payload, the subscriber mostly learns
     * whether the call succeeded.
     */
    @Override
    public void dataStatistics(DefaultSubscriber<EmptyResponse> subscriber, Map<String, Object> params) {
        subscribe(base(service.dataStatistics(UrlContanier.dataStatistics, params)), subscriber);
    }

    /**
     * Fetches video entries under GET_VIEW's BaseResult envelope; the subscriber receives the
     * inner list, which can be empty.
     */
    @Override
    public void getVideoData(DefaultSubscriber<List<VideoInfo>> subscriber, Map<String, Object> params) {
        subscribe(base(service.getVideoData(UrlContanier.GET_VIDEO, params)), subscriber);
    }

    /**
     * Takes no URL argument, so the endpoint is fixed on the HttpService method itself, unlike the
     * url-first calls around it.
     */
    @Override
    public void uploadUserPushToken(DefaultSubscriber<UploadUserPushToken> subscriber, Map<String, Object> params) {
        subscribe(base(service.uploadUserPushToken(params)), subscriber);
    }

    /**
     * Clock-in data under CLOCKIN; this endpoint answers in the HttpResult envelope, hence list
     * rather than base.
     */
    @Override
    public void getClockIn(DefaultSubscriber<ClockIn> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClockIn(UrlContanier.CLOCKIN, params)), defaultSubscriber);
    }

    /**
     * The user's courses from MY_CLASSES, delivered as one MyCourseInfo object rather than a
     * java.util.List.
     */
    @Override
    public void getMyClasses(DefaultSubscriber<MyCourseInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getMyClasses(UrlContanier.MY_CLASSES, params)), defaultSubscriber);
    }

    /**
     * The course catalogue from COURSELIST, through the HttpResult path used by most training
     * reads.
     */
    @Override
    public void getCourseList(DefaultSubscriber<CourseList> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCourseList(UrlContanier.COURSELIST, params)), defaultSubscriber);
    }

    /**
     * Training camps from CAMP_LIST; despite its name, CampList is a single payload object.
     */
    @Override
    public void getCampList(DefaultSubscriber<CampList> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCampList(UrlContanier.CAMP_LIST, params)), defaultSubscriber);
    }

    /**
     * Camp detail from CAMP_DETAIL; the companion getCampDetailData reads CAMP_DETAIL_DATA for the
     * data part of the same screen.
     */
    @Override
    public void getCampDetail(DefaultSubscriber<CampDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCampDetail(UrlContanier.CAMP_DETAIL, params)), defaultSubscriber);
    }

    /**
     * Data part of a camp from CAMP_DETAIL_DATA, unwrapped the same way as getCampDetail.
     */
    @Override
    public void getCampDetailData(DefaultSubscriber<CampDetailData> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCampDetailData(UrlContanier.CAMP_DETAIL_DATA, params)), defaultSubscriber);
    }

    /**
     * Customisation info from CUSTOMIZ_INFO; the related cancel and redo calls below use the
     * BaseResult envelope instead.
     */
    @Override
    public void getCustomizInfo(DefaultSubscriber<CustomizInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCustomizInfo(UrlContanier.CUSTOMIZ_INFO, params)), defaultSubscriber);
    }

    /**
     * Camp introduction from CAMP_INTRODUCTION, the camp counterpart of getCourseIntroduction.
     */
    @Override
    public void getCampIntroduction(DefaultSubscriber<CampIntroduction> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCampIntroduction(UrlContanier.CAMP_INTRODUCTION, params)), defaultSubscriber);
    }

    /**
     * Course introduction from COURSEINTRODUCTION, the course counterpart of getCampIntroduction.
     */
    @Override
    public void getCourseIntroduction(DefaultSubscriber<CourseIntroduction> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCourseIntroduction(UrlContanier.COURSEINTRODUCTION, params)), defaultSubscriber);
    }

    /**
     * Single-action introduction from ACTION_INTRODUCTION, delivered as one ActionIntrodutionInfo.
     */
    @Override
    public void getActionIntroduction(DefaultSubscriber<ActionIntrodutionInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getActionIntroduction(UrlContanier.ACTION_INTRODUCTION, params)), defaultSubscriber);
    }

    /**
     * Unlike the training reads around it, this call uses the BaseResult envelope and yields a
     * List of results.
     */
    @Override
    public void cancelCampCustomize(DefaultSubscriber<List<CancelCampCustomize>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.cancelCampCustomize(UrlContanier.CANCEL_CAMP_CUSTOMIZE, params)), defaultSubscriber);
    }

    /**
     * Re-runs customisation at reCustomization; a BaseResult reply that fails the envelope check
     * reaches onError, not onNext.
     */
    @Override
    public void reCustomization(DefaultSubscriber<ReCustomizationResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.reCustomization(UrlContanier.reCustomization, params)), defaultSubscriber);
    }

    /**
     * Tips shown during customisation, as a list from customizeTip.
     */
    @Override
    public void getCustomizeTip(DefaultSubscriber<List<CustomizeTipResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCustomizeTip(UrlContanier.customizeTip, params)), defaultSubscriber);
    }

    /**
     * Reports training progress; its reply type PubResInfo is the same as getPubResources, so one
     * subscriber class can serve both.
     */
    @Override
    public void uploadProgress(DefaultSubscriber<PubResInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.uploadProgress(UrlContanier.UPLOAD_PROGRESS, params)), defaultSubscriber);
    }

    /**
     * Public resources from GET_PUB_RES, parsed into the same PubResInfo as uploadProgress.
     */
    @Override
    public void getPubResources(DefaultSubscriber<PubResInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getPubResources(UrlContanier.GET_PUB_RES, params)), defaultSubscriber);
    }

    /**
     * THTRAIN_INDEX through HttpResult; TrainIndex further down reads HEALTHTRAIN_INDEX through
     * BaseResult and returns TrainData instead.
     */
    @Override
    public void getTrainIndex(DefaultSubscriber<TrainIndex> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getTrainIndex(UrlContanier.THTRAIN_INDEX, params)), defaultSubscriber);
    }

    /**
     * Height records from heightInfo, delivered as a list.
     */
    @Override
    public void heightInfo(DefaultSubscriber<List<HeightInfo>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.heightInfo(UrlContanier.heightInfo, params)), defaultSubscriber);
    }

    /**
     * Uploads weight data to UPLOAD_WEIGHT; the server's acknowledgement arrives as a list of
     * UploadWeightResponse.
     */
    @Override
    public void uploadWeight(DefaultSubscriber<List<UploadWeightResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.uploadWeight(UrlContanier.UPLOAD_WEIGHT, params)), defaultSubscriber);
    }

    /**
     * userId travels as its own argument next to params, so the service method binds it separately
     * instead of reading it from the map.
     */
    @Override
    public void getWeight(DefaultSubscriber<List<DietWeightResponse>> defaultSubscriber, Map<String, Object> params, String userId) {
        subscribe(base(service.getWeight(params, userId)), defaultSubscriber);
    }

    /**
     * Sets the target weight at editTargetWei; the reply uses the HttpResult envelope.
     */
    @Override
    public void setGoalWeight(DefaultSubscriber<SetGoalWeightResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setGoalWeight(UrlContanier.editTargetWei, params)), defaultSubscriber);
    }

    /**
     * Deletes a weight record at deleteWeight through the HttpResult path, unlike
     * deleteRecordData, which targets delWeiData.
     */
    @Override
    public void deleteWeight(DefaultSubscriber<DeleteWeightResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteWeight(UrlContanier.deleteWeight, params)), defaultSubscriber);
    }

    /**
     * Weight management at php_weightManage; weightManage further down hits a different constant
     * and returns WeightManage.
     */
    @Override
    public void phpWeightManage(DefaultSubscriber<PhpWeightManage> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.phpWeightManage(UrlContanier.php_weightManage, params)), defaultSubscriber);
    }

    /**
     * Card data from the card endpoint; cardOrder and cardShowImg are the related card calls.
     */
    @Override
    public void card(DefaultSubscriber<Card> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.card(UrlContanier.card, params)), defaultSubscriber);
    }

    /**
     * Images shown for a card, read from cardShowImg.
     */
    @Override
    public void cardShowImg(DefaultSubscriber<CardShowImg> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.cardShowImg(UrlContanier.cardShowImg, params)), defaultSubscriber);
    }

    /**
     * More activities for a zone page, from zoneActivitiesMore.
     */
    @Override
    public void zoneActivitiesMore(DefaultSubscriber<ZoneActivitiesMoreResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.zoneActivitiesMore(UrlContanier.zoneActivitiesMore, params)), defaultSubscriber);
    }

    /**
     * Special zone home page; it shares ZoneHomeInfo with zoneHomeInfo, so one view model can
     * render either reply.
     */
    @Override
    public void zoneSpecialHomeInfo(DefaultSubscriber<ZoneHomeInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.zoneSpecialHomeInfo(UrlContanier.zoneSpecialHomeInfo, params)), defaultSubscriber);
    }

    /**
     * Regular zone home page, parsed into the same ZoneHomeInfo as zoneSpecialHomeInfo.
     */
    @Override
    public void zoneHomeInfo(DefaultSubscriber<ZoneHomeInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.zoneHomeInfo(UrlContanier.zoneHomeInfo, params)), defaultSubscriber);
    }

    /**
     * Card order data from card_order.
     */
    @Override
    public void cardOrder(DefaultSubscriber<CardOrder> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.cardOrder(UrlContanier.card_order, params)), defaultSubscriber);
    }

    /**
     * Marks or reads a model detail at readModelDetail; CommonResponse is the generic
     * acknowledgement type used by many calls here.
     */
    @Override
    public void readModelDetail(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.readModelDetail(UrlContanier.readModelDetail, params)), defaultSubscriber);
    }

    /**
     * Commits a sport order and yields a list of PayCommitOrderResponse, whereas payCommitOrder
     * returns a single one through HttpResult.
     */
    @Override
    public void sportCommitOrder(DefaultSubscriber<List<PayCommitOrderResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sportCommitOrder(UrlContanier.sportCommitOrder, params)), defaultSubscriber);
    }

    /**
     * Payment index data from pay_index through the HttpResult envelope.
     */
    @Override
    public void payIndex(DefaultSubscriber<PayIndexResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.payIndex(UrlContanier.pay_index, params)), defaultSubscriber);
    }

    /**
     * Skips the envelope helpers: the subscriber gets CheckPhoneResponse as parsed and must judge
     * success itself. It passes two maps, params and body, bound separately by the service method.
     */
    @Override
    public void checkPhone(DefaultSubscriber<CheckPhoneResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> body) {
        subscribe(service.checkPhone(params, body), defaultSubscriber);
    }

    /**
     * Comment categories from getCommentsTypes; getCommentsListData then lists the comments
     * themselves.
     */
    @Override
    public void getCommentsTypesData(DefaultSubscriber<CommentsTypesResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCommentsTypesData(UrlContanier.getCommentsTypes, params)), defaultSubscriber);
    }

    /**
     * Comments from getComments, parsed into CommentsResponse through HttpResult.
     */
    @Override
    public void getCommentsListData(DefaultSubscriber<CommentsResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCommentsListData(UrlContanier.getComments, params)), defaultSubscriber);
    }

    /**
     * Blog messages from getBlogMessage; the reply shares FriendCircleResponse with the
     * friend-circle reads.
     */
    @Override
    public void getBlogMessage(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getBlogMessage(UrlContanier.getBlogMessage, params)), defaultSubscriber);
    }

    /**
     * Today's health plan, parsed straight into the database entity TodayPlanInfo, so the result
     * can be stored without mapping.
     */
    @Override
    public void getTodayHealthPlan(DefaultSubscriber<TodayPlanInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getTodayHealthPlan(UrlContanier.TODAY_PLAN, params)), defaultSubscriber);
    }

    /**
     * Removes an article from the collection; the mirror call addCollectionEssay uses the same
     * reply type.
     */
    @Override
    public void delCollectionEssay(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.delCollectionEssay(UrlContanier.delCollectionEssay, params)), defaultSubscriber);
    }

    /**
     * The user's medals from myMedalList; myMedalAll returns the full set.
     */
    @Override
    public void myMedalList(DefaultSubscriber<MyMedalList> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.myMedalList(UrlContanier.myMedalList, params)), defaultSubscriber);
    }

    /**
     * All medals from myMedalAll, delivered as one MyMedalAll object.
     */
    @Override
    public void myMedalAll(DefaultSubscriber<MyMedalAll> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.myMedalAll(UrlContanier.myMedalAll, params)), defaultSubscriber);
    }

    /**
     * Reads the lottery delivery address; addLotteryAddress writes it.
     */
    @Override
    public void myLotteryAddress(DefaultSubscriber<MyLotteryAddressResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.myLotteryAddress(UrlContanier.myLotteryAddress, params)), defaultSubscriber);
    }

    /**
     * Devices bound to the user, from get_user_device through HttpResult.
     */
    @Override
    public void getUserDevice(DefaultSubscriber<UserDeviceResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUserDevice(UrlContanier.get_user_device, params)), defaultSubscriber);
    }

    /**
     * Prizes won by the user, from myPrize.
     */
    @Override
    public void getMyPrizeData(DefaultSubscriber<MyPrizeDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getMyPrizeData(UrlContanier.myPrize, params)), defaultSubscriber);
    }

    /**
     * Adds food records at addFoodsRec through BaseResult, unlike uploadFoodRecordData, which
     * posts to addRecord through HttpResult.
     */
    @Override
    public void upLoadFoodRec(DefaultSubscriber<UpLoadFoodsRecResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.upLoadFoodRec(UrlContanier.addFoodsRec, params)), defaultSubscriber);
    }

    /**
     * Saves the lottery delivery address read back by myLotteryAddress.
     */
    @Override
    public void addLotteryAddress(DefaultSubscriber<AddLotteryAddressResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.addLotteryAddress(UrlContanier.addLotteryAddress, params)), defaultSubscriber);
    }

    /**
     * Official account data from getOfficial; followUsers returns the same OfficialResponse type.
     */
    @Override
    public void getOfficial(DefaultSubscriber<OfficialResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getOfficial(UrlContanier.getOfficial, params)), defaultSubscriber);
    }

    /**
     * Draws a lottery for the six activity at sixActiveLottery; sixMyPrizeRecord lists the
     * results.
     */
    @Override
    public void sixActiveLottery(DefaultSubscriber<SixLotteryResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sixActiveLottery(UrlContanier.sixActiveLottery, params)), defaultSubscriber);
    }

    /**
     * Prize history for the six activity, as a list.
     */
    @Override
    public void sixMyPrizeRecord(DefaultSubscriber<List<SixMyPrizeResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sixMyPrizeRecord(UrlContanier.sixMyPrizeRecord, params)), defaultSubscriber);
    }

    /**
     * Waypoint list; passingPointDetail fetches a single point.
     */
    @Override
    public void passingPointList(DefaultSubscriber<List<SixPassingPointListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.passingPointList(UrlContanier.passingPointList, params)), defaultSubscriber);
    }

    /**
     * Delegates to service.delTemperature, whose name differs from this method's, so searching by
     * name alone will not find it.
     */
    @Override
    public void deleteTempera(DefaultSubscriber<List<TempDelete>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.delTemperature(UrlContanier.DEL_TEMPERATURE, params)), defaultSubscriber);
    }

    /**
     * Temperature history from GET_TEMPERA_DATA, through service.getTemperaData.
     */
    @Override
    public void temperaData(DefaultSubscriber<List<TempHistory>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getTemperaData(UrlContanier.GET_TEMPERA_DATA, params)), defaultSubscriber);
    }

    /**
     * Saves custom activity settings at saveActivityCustom.
     */
    @Override
    public void saveActivityCustom(DefaultSubscriber<SaveActivityCustom> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.saveActivityCustom(UrlContanier.saveActivityCustom, params)), defaultSubscriber);
    }

    /**
     * Checks whether the disclaimer was confirmed; addDisclaimer records the confirmation.
     */
    @Override
    public void isConfirmDiscl(DefaultSubscriber<IsConfirmDisclDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.isConfirmDiscl(UrlContanier.isConfirmDiscl, params)), defaultSubscriber);
    }

    /**
     * Records a disclaimer confirmation at addDisclaimer through HttpResult.
     */
    @Override
    public void addDisclaimer(DefaultSubscriber<AddDisclaimerDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.addDisclaimer(UrlContanier.addDisclaimer, params)), defaultSubscriber);
    }

    /**
     * Removes a user from a group, through the removeUserInGroup constant.
     */
    @Override
    public void removeUserRequest(DefaultSubscriber<RemoveUserResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.removeUserRequest(UrlContanier.removeUserInGroup, params)), defaultSubscriber);
    }

    /**
     * Deletes a collection item at delCollection, a different endpoint from delCollectionEssay.
     */
    @Override
    public void deleteCollectionRequest(DefaultSubscriber<DeleteCollectionResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteCollectionRequest(UrlContanier.delCollection, params)), defaultSubscriber);
    }

    /**
     * Permission check that uses the getUserInActive constant.
     */
    @Override
    public void getPermissionRequest(DefaultSubscriber<GetPermissionResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getPermissionRequest(UrlContanier.getUserInActive, params)), defaultSubscriber);
    }

    /**
     * Join-group request at joinGroup; cancelSubmitRequest withdraws it with the same
     * SendSubmitResponse type.
     */
    @Override
    public void sendSubmitRequest(DefaultSubscriber<SendSubmitResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.sendSubmitRequest(UrlContanier.joinGroup, params)), defaultSubscriber);
    }

    /**
     * Collected items as a list from getCollection.
     */
    @Override
    public void getCollectionRequest(DefaultSubscriber<List<GetCollectionDataResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCollectionRequest(UrlContanier.getCollection, params)), defaultSubscriber);
    }

    /**
     * Posts to the getTtRankStatus constant despite the method's set prefix; go by the constant
     * when tracing the endpoint.
     */
    @Override
    public void setRankStateRequest(DefaultSubscriber<SetRankStateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setRankStateRequest(UrlContanier.getTtRankStatus, params)), defaultSubscriber);
    }

    /**
     * Withdraws a join request at cancelGroup; the reply type matches sendSubmitRequest.
     */
    @Override
    public void cancelSubmitRequest(DefaultSubscriber<SendSubmitResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.cancelSubmitRequest(UrlContanier.cancelGroup, params)), defaultSubscriber);
    }

    /**
     * Team list from groupList; getUnitListTeamDataRequest reads one team from groupInfo.
     */
    @Override
    public void getUnitListTeamRequest(DefaultSubscriber<GetUnitTeamListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUnitListTeamRequest(UrlContanier.groupList, params)), defaultSubscriber);
    }

    /**
     * RequestCreatUtils builds the body from the Context and map while the arguments are
     * evaluated, so that work runs on the calling thread, not on the IO scheduler.
     */
    @Override
    public void createUnitGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Context context, HashMap<String, Object> params) {
        subscribe(base(service.createUnitGroup(UrlContanier.createUnitGroup, RequestCreatUtils.getInstance().hashMapToBody(context, params))), defaultSubscriber);
    }

    /**
     * Leaves a group; the reply is the same List<CreateTeamResponse> used by the other
     * group-membership calls.
     */
    @Override
    public void quitGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.quitGroup(UrlContanier.quitGroup, params)), defaultSubscriber);
    }

    /**
     * Applies to join a group, with the shared CreateTeamResponse list reply.
     */
    @Override
    public void applyGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.applyGroup(UrlContanier.applyGroup, params)), defaultSubscriber);
    }

    /**
     * Sends a sport invitation to share, also replying with the CreateTeamResponse list.
     */
    @Override
    public void sportInviteToShare(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sportInviteToShare(UrlContanier.sportInviteToShare, params)), defaultSubscriber);
    }

    /**
     * Group list from getGroupList as TeamListResponse items.
     */
    @Override
    public void getGroupList(DefaultSubscriber<List<TeamListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getGroupList(UrlContanier.getGroupList, params)), defaultSubscriber);
    }

    /**
     * Members awaiting review, from getExamineActiveUser through HttpResult.
     */
    @Override
    public void getExamineMemberData(DefaultSubscriber<ExamineMemberListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getExamineMemberData(UrlContanier.getExamineActiveUser, params)), defaultSubscriber);
    }

    /**
     * Competition members as a list from getCompeteUser.
     */
    @Override
    public void getCompeteMemberData(DefaultSubscriber<List<CompeteMemberListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCompeteMemberData(UrlContanier.getCompeteUser, params)), defaultSubscriber);
    }

    /**
     * Competition data from getActInfo through HttpResult.
     */
    @Override
    public void getCompeteData(DefaultSubscriber<CompeteDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCompeteData(UrlContanier.getActInfo, params)), defaultSubscriber);
    }

    /**
     * The user's competitions from UserActlist.
     */
    @Override
    public void getCompeteList(DefaultSubscriber<CompeteListDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCompeteList(UrlContanier.UserActlist, params)), defaultSubscriber);
    }

    /**
     * Competition feed from getActdynamic; getAllCompeteTrendRequest6 calls the same service
     * method with getActdynamic6.
     */
    @Override
    public void getAllCompeteTrendRequest(DefaultSubscriber<CompeteAllTrendListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getAllCompeteTrendRequest(UrlContanier.getActdynamic, params)), defaultSubscriber);
    }

    /**
     * The same service method as getAllCompeteTrendRequest with a different URL constant, so both
     * replies parse into CompeteAllTrendListResponse.
     */
    @Override
    public void getAllCompeteTrendRequest6(DefaultSubscriber<CompeteAllTrendListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getAllCompeteTrendRequest(UrlContanier.getActdynamic6, params)), defaultSubscriber);
    }

    /**
     * All competition votes from getAllactvote; getRegionVoteData reuses the reply type for
     * getMyVoteList.
     */
    @Override
    public void getCompeteVoteData(DefaultSubscriber<CompeteAllVoteListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCompeteVoteData(UrlContanier.getAllactvote, params)), defaultSubscriber);
    }

    /**
     * The user's own vote list, parsed like getCompeteVoteData.
     */
    @Override
    public void getRegionVoteData(DefaultSubscriber<CompeteAllVoteListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getRegionVoteData(UrlContanier.getMyVoteList, params)), defaultSubscriber);
    }

    /**
     * All competing teams through HttpResult; the New variant below reads another endpoint through
     * BaseResult into the same type.
     */
    @Override
    public void getAllCompeteTeamRequest(DefaultSubscriber<CompeteAllTeamListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getAllCompeteTeamRequest(UrlContanier.getAllgrouplist, params)), defaultSubscriber);
    }

    /**
     * The same payload type as getAllCompeteTeamRequest but the BaseResult envelope, so the two
     * cannot share an unwrapping helper.
     */
    @Override
    public void getAllCompeteTeamRequestNew(DefaultSubscriber<CompeteAllTeamListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getAllCompeteTeamRequestNew(UrlContanier.getAllgrouplistNew, params)), defaultSubscriber);
    }

    /**
     * Sends an invitation message, replying with the CreateTeamResponse list.
     */
    @Override
    public void inviteMes(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.inviteMes(UrlContanier.inviteMes, params)), defaultSubscriber);
    }

    /**
     * Submits an order review; the body is built from Context and map on the caller's thread
     * before the request starts.
     */
    @Override
    public void evaluateOrder(DefaultSubscriber<EvaluateOrderResponse> defaultSubscriber, Context context, HashMap<String, Object> params) {
        subscribe(list(service.evaluateOrder(UrlContanier.evaluateOrder, RequestCreatUtils.getInstance().hashMapToBody(context, params))), defaultSubscriber);
    }

    /**
     * Reads suspended sport days from getSuspendDays; setSportDateMessage writes them at
     * doHelpOpera.
     */
    @Override
    public void getSportDateMessage(DefaultSubscriber<GetSportDateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSportDateMessage(UrlContanier.getSuspendDays, params)), defaultSubscriber);
    }

    /**
     * Blood-fat records as a list; getBloodFatTimeList reads the matching times and ids.
     */
    @Override
    public void getBloodFatData(DefaultSubscriber<List<BloodFatDataResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBloodFatData(UrlContanier.BLOODFATDATA, params)), defaultSubscriber);
    }

    /**
     * Blood-sugar data from GetBglucoseData through HttpResult.
     */
    @Override
    public void getBloodSugarData(DefaultSubscriber<GetBloodSugarDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getBloodSugarData(UrlContanier.GetBglucoseData, params)), defaultSubscriber);
    }

    /**
     * Foods of one type as a list from foodsByType.
     */
    @Override
    public void getFoodByType(DefaultSubscriber<List<FoodByTypeResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getFoodByType(UrlContanier.foodsByType, params)), defaultSubscriber);
    }

    /**
     * Deletes an order through BaseResult; operateOrder and delCartGoods use HttpResult instead.
     */
    @Override
    public void getDeleteOrder(DefaultSubscriber<DeleteOrderResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getDeleteOrder(UrlContanier.GET_Delete_Order, params)), defaultSubscriber);
    }

    /**
     * Deletes a diet record at delRecord.
     */
    @Override
    public void deleteFoodRecordData(DefaultSubscriber<DeleteFoodRecordResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteFoodRecordData(UrlContanier.delRecord, params)), defaultSubscriber);
    }

    /**
     * Food categories as a list from foodTypeLists.
     */
    @Override
    public void getFoodTypeListData(DefaultSubscriber<List<FoodTypeListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getFoodTypeListData(UrlContanier.foodTypeLists, params)), defaultSubscriber);
    }

    /**
     * Award info for an activity as a list from GET_AWARD_Info.
     */
    @Override
    public void getActAwardInfo(DefaultSubscriber<List<AwardInfoBean>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActAwardInfo(UrlContanier.GET_AWARD_Info, params)), defaultSubscriber);
    }

    /**
     * Activity user data from ActiveUserInfo through HttpResult.
     */
    @Override
    public void getActiveUserData(DefaultSubscriber<ActiveUserDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getActiveUserData(UrlContanier.ActiveUserInfo, params)), defaultSubscriber);
    }

    /**
     * Food list from foodLists through HttpResult, unlike getFoodByType's BaseResult list.
     */
    @Override
    public void getFoodListData(DefaultSubscriber<GetFoodListDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFoodListData(UrlContanier.foodLists, params)), defaultSubscriber);
    }

    /**
     * Diet records from dietRecords.
     */
    @Override
    public void getFoodRecordData(DefaultSubscriber<GetFoodRecordDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFoodRecordData(UrlContanier.dietRecords, params)), defaultSubscriber);
    }

    /**
     * Deletes a food photo at delPhoto.
     */
    @Override
    public void deleteFoodPhotoData(DefaultSubscriber<DeleteFoodPhotoDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteFoodPhotoData(UrlContanier.delPhoto, params)), defaultSubscriber);
    }

    /**
     * Blood information as a list; modifyBloodInfo writes it back.
     */
    @Override
    public void getBloodInfo(DefaultSubscriber<List<BloodInfoDataResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBloodInfo(UrlContanier.getBloodInfo, params)), defaultSubscriber);
    }

    /**
     * Food units from foodUnitsType as one FoodUnitsResponse.
     */
    @Override
    public void getFoodUnitsType(DefaultSubscriber<FoodUnitsResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getFoodUnitsType(UrlContanier.foodUnitsType, params)), defaultSubscriber);
    }

    /**
     * Deletes a custom food; addCustomFoodData creates one.
     */
    @Override
    public void deleteCustomFoodData(DefaultSubscriber<DeleteCustomFoodDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteCustomFoodData(UrlContanier.delCustomizefood, params)), defaultSubscriber);
    }

    /**
     * Food photo wall from photoWall.
     */
    @Override
    public void getFoodPhotoWallData(DefaultSubscriber<FoodPhotoWallDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFoodPhotoWallData(UrlContanier.photoWall, params)), defaultSubscriber);
    }

    /**
     * Edits a diet record at editRecord.
     */
    @Override
    public void setFoodRecordData(DefaultSubscriber<SetFoodRecordDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setFoodRecordData(UrlContanier.editRecord, params)), defaultSubscriber);
    }

    /**
     * Comparison data from dataCompare.
     */
    @Override
    public void getCompareDateMessage(DefaultSubscriber<GetCompareDateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCompareDateMessage(UrlContanier.dataCompare, params)), defaultSubscriber);
    }

    /**
     * Posts a diet record to addRecord through HttpResult.
     */
    @Override
    public void uploadFoodRecordData(DefaultSubscriber<UploadFoodRecordDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.uploadFoodRecordData(UrlContanier.addRecord, params)), defaultSubscriber);
    }

    /**
     * Sugar articles through HttpResult, while the blood article list below uses BaseResult.
     */
    @Override
    public void getSugarArticleList(DefaultSubscriber<GetSugarArticleListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSugarArticleList(UrlContanier.sugararticleList, params)), defaultSubscriber);
    }

    /**
     * Blood articles through BaseResult, into a single GetBloodArticleListResponse.
     */
    @Override
    public void getBloodArticleList(DefaultSubscriber<GetBloodArticleListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBloodArticleList(UrlContanier.bloodArticleList, params)), defaultSubscriber);
    }

    /**
     * Body-size records from bodySizeData; setTargetSize and deleteBodyRecord change them.
     */
    @Override
    public void getBodyRecordData(DefaultSubscriber<GetBodyRecordDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getBodyRecordData(UrlContanier.bodySizeData, params)), defaultSubscriber);
    }

    /**
     * Monthly weight upload dates from mouthWeiData.
     */
    @Override
    public void getUploadDateMessage(DefaultSubscriber<GetUploadDateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUploadDateMessage(UrlContanier.mouthWeiData, params)), defaultSubscriber);
    }

    /**
     * Deletes weight data at delWeiData; deleteSugarRecordData shares the reply type for
     * blood-sugar data.
     */
    @Override
    public void deleteRecordData(DefaultSubscriber<DeleteRecordDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteRecordData(UrlContanier.delWeiData, params)), defaultSubscriber);
    }

    /**
     * Deletes blood-sugar data at delBgluData, parsed like deleteRecordData.
     */
    @Override
    public void deleteSugarRecordData(DefaultSubscriber<DeleteRecordDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteSugarRecordData(UrlContanier.delBgluData, params)), defaultSubscriber);
    }

    /**
     * Coupons from getCoupon through HttpResult.
     */
    @Override
    public void getCoupon(DefaultSubscriber<CouponResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCoupon(UrlContanier.getCoupon, params)), defaultSubscriber);
    }

    /**
     * Flower data from getFlower.
     */
    @Override
    public void getFlowerDate(DefaultSubscriber<GetFlowerDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFlowerDate(UrlContanier.getFlower, params)), defaultSubscriber);
    }

    /**
     * Sets a body-size target at editBodySize.
     */
    @Override
    public void setTargetSize(DefaultSubscriber<SetTargetSizeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setTargetSize(UrlContanier.editBodySize, params)), defaultSubscriber);
    }

    /**
     * Writes sport days at doHelpOpera; getSportDateMessage reads them.
     */
    @Override
    public void setSportDateMessage(DefaultSubscriber<SetSportDateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setSportDateMessage(UrlContanier.doHelpOpera, params)), defaultSubscriber);
    }

    /**
     * Updates blood info at modifyBloodInfo through HttpResult.
     */
    @Override
    public void modifyBloodInfo(DefaultSubscriber<ModifyBloodInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.modifyBloodInfo(UrlContanier.modifyBloodInfo, params)), defaultSubscriber);
    }

    /**
     * Weight and fat data from GetWeightData.
     */
    @Override
    public void getWeightFatData(DefaultSubscriber<GetWeightFatDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getWeightFatData(UrlContanier.GetWeightData, params)), defaultSubscriber);
    }

    /**
     * No URL argument; the device-info endpoint is fixed on the service method.
     */
    @Override
    public void getDeviceInfo(DefaultSubscriber<List<DeviceInfoResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getDeviceInfo(params)), defaultSubscriber);
    }

    /**
     * Public weight content from jxArticle.
     */
    @Override
    public void getWeightPublicData(DefaultSubscriber<GetWeightPublicDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getWeightPublicData(UrlContanier.jxArticle, params)), defaultSubscriber);
    }

    /**
     * Sets a blood-sugar tag at ModifyMStag.
     */
    @Override
    public void setBloodSugarTag(DefaultSubscriber<SetBloodSugarTagResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setBloodSugarTag(UrlContanier.ModifyMStag, params)), defaultSubscriber);
    }

    /**
     * Sets custom meal times for blood sugar at setCustomTime.
     */
    @Override
    public void setSugarMealTime(DefaultSubscriber<SetSugarMealTimeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setSugarMealTime(UrlContanier.setCustomTime, params)), defaultSubscriber);
    }

    /**
     * Weight analysis from weightInfo; getSugarAnalyseData is the blood-sugar counterpart.
     */
    @Override
    public void getWeightAnalyseData(DefaultSubscriber<GetWeightAnalyseDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getWeightAnalyseData(UrlContanier.weightInfo, params)), defaultSubscriber);
    }

    /**
     * Deletes a body-size record at delBodySize.
     */
    @Override
    public void deleteBodyRecord(DefaultSubscriber<DeleteBodyRecordResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteBodyRecord(UrlContanier.delBodySize, params)), defaultSubscriber);
    }

    /**
     * Blood-sugar analysis from bglucoseInfo.
     */
    @Override
    public void getSugarAnalyseData(DefaultSubscriber<SugarAnalyseDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSugarAnalyseData(UrlContanier.bglucoseInfo, params)), defaultSubscriber);
    }

    /**
     * Cart data as a list of ShopCarResponse2 through BaseResult; getShopCarListData returns
     * ShopCarResponse through HttpResult.
     */
    @Override
    public void getShopCarData(DefaultSubscriber<List<ShopCarResponse2>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getShopCarData(UrlContanier.shopCarData, params)), defaultSubscriber);
    }

    /**
     * Upgrade info from GET_DEVICE_UPGRADE_INFO; getHeartWatch calls the same service method with
     * GET_HEART_WATCH.
     */
    @Override
    public void getDeviceUpgradeInfo(DefaultSubscriber<DeviceUpgradeInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getDeviceUpgradeInfo(UrlContanier.GET_DEVICE_UPGRADE_INFO, params)), defaultSubscriber);
    }

    /**
     * User rankings from UserRankInfo; getGroupBillboardData is the group counterpart.
     */
    @Override
    public void getUserBillboardData(DefaultSubscriber<UserBillboardDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUserBillboardData(UrlContanier.UserRankInfo, params)), defaultSubscriber);
    }

    /**
     * Builds the upload body from Context and map on the caller's thread, then posts it to
     * UpLoadPic.
     */
    @Override
    public void uploadPicData(DefaultSubscriber<UploadPicResponse> defaultSubscriber, Context context, HashMap<String, Object> params) {
        subscribe(list(service.uploadPicData(UrlContanier.UpLoadPic, RequestCreatUtils.getInstance().hashMapToBody(context, params))), defaultSubscriber);
    }

    /**
     * Overload for parts that are already RequestBody, so no Context or conversion is needed; same
     * UpLoadPic endpoint and envelope.
     */
    public void uploadPicData(DefaultSubscriber<UploadPicResponse> defaultSubscriber, Map<String, RequestBody> params) {
        subscribe(list(service.uploadPicData(UrlContanier.UpLoadPic, params)), defaultSubscriber);
    }

    /**
     * Whether a friend is blacklisted; reportPeopleFriend parses into the same
     * FriendIsBlackResponse.
     */
    @Override
    public void getIsBlack(DefaultSubscriber<FriendIsBlackResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getIsBlack(UrlContanier.GET_FRIEND_IS_BLACK, params)), defaultSubscriber);
    }

    /**
     * Club user info from GetClubUserInfo.
     */
    @Override
    public void getClubUserInfo(DefaultSubscriber<UserClubInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubUserInfo(UrlContanier.GetClubUserInfo, params)), defaultSubscriber);
    }

    /**
     * Friend-circle feed from friend_circle_php; getFriendCircleData1 and getBlogAdminUser parse
     * other feeds into the same type.
     */
    @Override
    public void getFriendCircleData(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFriendCircleData(UrlContanier.friend_circle_php, params)), defaultSubscriber);
    }

    /**
     * Activity blog feed from getActiveBlog, parsed like the friend circle.
     */
    @Override
    public void getFriendCircleData1(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFriendCircleData1(UrlContanier.getActiveBlog, params)), defaultSubscriber);
    }

    /**
     * Skips the envelope helpers, so the subscriber gets FriendStatueResponse as parsed and must
     * check its status itself.
     */
    @Override
    public void getFriendStatue(DefaultSubscriber<FriendStatueResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(service.getFriendStatue(params), defaultSubscriber);
    }

    /**
     * Removes a relation at getRemoveRelate, replying with CommonResponse.
     */
    @Override
    public void getRemoveRelate(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getRemoveRelate(UrlContanier.getRemoveRelate, params)), defaultSubscriber);
    }

    /**
     * Confirms gender; getConfirmStatus reads the status with the same element type.
     */
    @Override
    public void setConfirmGender(DefaultSubscriber<List<ConfirmGenderResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.setConfirmGender(UrlContanier.CONFIRMGENDER, params)), defaultSubscriber);
    }

    /**
     * Medals of one type as a list; getWalkingMedal returns TypeMedal items too.
     */
    @Override
    public void getTypeMedal(DefaultSubscriber<List<TypeMedal>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getTypeMedal(UrlContanier.getTypeMedal, params)), defaultSubscriber);
    }

    /**
     * Walking medals from walkingMedal, parsed like getTypeMedal.
     */
    @Override
    public void getWalkingMedal(DefaultSubscriber<List<TypeMedal>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getWalkingMedal(UrlContanier.walkingMedal, params)), defaultSubscriber);
    }

    /**
     * Health-currency records from currencyListData.
     */
    @Override
    public void getHealthCurrencyListData(DefaultSubscriber<HealthCurrencyListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getHealthCurrencyListData(UrlContanier.currencyListData, params)), defaultSubscriber);
    }

    /**
     * Health-currency advert from currencyAdData.
     */
    @Override
    public void getHealthCurrencyAdData(DefaultSubscriber<HealthCurrencyAdResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getHealthCurrencyAdData(UrlContanier.currencyAdData, params)), defaultSubscriber);
    }

    /**
     * User state from getUserState.
     */
    @Override
    public void getUserState(DefaultSubscriber<UserStateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getUserState(UrlContanier.getUserState, params)), defaultSubscriber);
    }

    /**
     * Adds an article to the collection; the inverse is delCollectionEssay.
     */
    @Override
    public void addCollectionEssay(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.addCollectionEssay(UrlContanier.addCollectionEssay, params)), defaultSubscriber);
    }

    /**
     * Checks for a clash at hasClash.
     */
    @Override
    public void getHasClash(DefaultSubscriber<HasClashResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getHasClash(UrlContanier.hasClash, params)), defaultSubscriber);
    }

    /**
     * Edits an address; setDefaultAddress shares the AddAddressResponse reply.
     */
    @Override
    public void editAddress(DefaultSubscriber<AddAddressResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.editAddress(UrlContanier.editAddress, params)), defaultSubscriber);
    }

    /**
     * Member addresses from memberAddress.
     */
    @Override
    public void getAddressList(DefaultSubscriber<MemberAddressListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getAddressList(UrlContanier.memberAddress, params)), defaultSubscriber);
    }

    /**
     * Deletes a sleep record through BaseResult, while getSleepData reads through HttpResult.
     */
    @Override
    public void deleteSleepData(DefaultSubscriber<DeleteSleepRecordResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.deleteSleepData(UrlContanier.delSleepData, params)), defaultSubscriber);
    }

    /**
     * Sleep data from getSleepData through HttpResult.
     */
    @Override
    public void getSleepData(DefaultSubscriber<SleepDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepData(UrlContanier.getSleepData, params)), defaultSubscriber);
    }

    /**
     * Delegates to service.getDynamicPageData with dynamic_php.
     */
    @Override
    public void getDynamicData(DefaultSubscriber<DynamicResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getDynamicPageData(UrlContanier.dynamic_php, params)), defaultSubscriber);
    }

    /**
     * Competition recommendations from getRecommend.
     */
    @Override
    public void getRecommend(DefaultSubscriber<CompeteRecommend> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getRecommend(UrlContanier.getRecommend, params)), defaultSubscriber);
    }

    /**
     * Ranking list from getRanking.
     */
    @Override
    public void getRanking(DefaultSubscriber<List<RankingResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getRanking(UrlContanier.getRanking, params)), defaultSubscriber);
    }

    /**
     * Times and ids of blood-fat records, used to pick one for getBloodFatData.
     */
    @Override
    public void getBloodFatTimeList(DefaultSubscriber<BloodFatTimeAndIdRespone> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBloodFatTimeList(UrlContanier.BLOODFATTIMELIST, params)), defaultSubscriber);
    }

    /**
     * General blood data as a list from HEALTH_BLOOD_GENERAL.
     */
    @Override
    public void getBloodGeneral(DefaultSubscriber<List<BloodGeneral>> healthBaseListHttpBodyDefaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBloodGeneral(UrlContanier.HEALTH_BLOOD_GENERAL, params)), healthBaseListHttpBodyDefaultSubscriber);
    }

    /**
     * Adds goods to the cart at addToCart.
     */
    @Override
    public void getAddShopCartData(DefaultSubscriber<AddShopCartResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getAddShopCartData(UrlContanier.addToCart, params)), defaultSubscriber);
    }

    /**
     * Goods list from getShopListData.
     */
    @Override
    public void getShopListData(DefaultSubscriber<GoodsListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getShopListData(UrlContanier.getShopListData, params)), defaultSubscriber);
    }

    /**
     * Goods detail page from goodsDetailPage.
     */
    @Override
    public void getGoodsDetailListData(DefaultSubscriber<GoodsDetailResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getGoodsDetailListData(UrlContanier.goodsDetailPage, params)), defaultSubscriber);
    }

    /**
     * Cart list from shopCarListData through HttpResult.
     */
    @Override
    public void getShopCarListData(DefaultSubscriber<ShopCarResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getShopCarListData(UrlContanier.shopCarListData, params)), defaultSubscriber);
    }

    /**
     * Challenge info as a list; newChallengeInfo reads a newer endpoint into another type.
     */
    @Override
    public void getChallengeInfo(DefaultSubscriber<List<ChallengeInfoResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getChallengeInfo(UrlContanier.getChallengeInfo, params)), defaultSubscriber);
    }

    /**
     * The only argument is a type string; the endpoint is fixed on the service method.
     */
    @Override
    public void getLoginCaptcha(DefaultSubscriber<List<LoginCaptcha>> defaultSubscriber, String type) {
        subscribe(base(service.getLoginCaptcha(type)), defaultSubscriber);
    }

    /**
     * Step ranking for the user from step_user_rank.
     */
    @Override
    public void getUserRank(DefaultSubscriber<UserRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUserRank(UrlContanier.step_user_rank, params)), defaultSubscriber);
    }

    /**
     * Reads the sleep schedule; setSleepTime writes it and gets the same SleepTimeResponse back.
     */
    @Override
    public void getSleepTime(DefaultSubscriber<SleepTimeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepTime(UrlContanier.get_sleep_time, params)), defaultSubscriber);
    }

    /**
     * Writes the sleep schedule at set_sleep_time.
     */
    @Override
    public void setSleepTime(DefaultSubscriber<SleepTimeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setSleepTime(UrlContanier.set_sleep_time, params)), defaultSubscriber);
    }

    /**
     * Sleep analysis from GET_SLEEP_ANALYZE.
     */
    @Override
    public void getSleepAnalyze(DefaultSubscriber<SleepAnalyzeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepAnalyze(UrlContanier.GET_SLEEP_ANALYZE, params)), defaultSubscriber);
    }

    /**
     * One of four methods that post to GET_SLEEP_DATA; they differ only in service method and
     * payload class, so the parse shape depends on which method the caller picks, not on the URL.
     */
    @Override
    public void getSleepPtDataDetail(DefaultSubscriber<SleepPillowDataDetailBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepPtDataDetail(UrlContanier.GET_SLEEP_DATA, params)), defaultSubscriber);
    }

    /**
     * Same GET_SLEEP_DATA URL, parsed into the short pillow detail bean.
     */
    @Override
    public void getSleepPtShortDataDetail(DefaultSubscriber<SleepPtShortDataDetailBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepShortPtDataDetail(UrlContanier.GET_SLEEP_DATA, params)), defaultSubscriber);
    }

    /**
     * Same GET_SLEEP_DATA URL, parsed into SleepTwDataDetailBean.
     */
    @Override
    public void getSleepTwDataDetail(DefaultSubscriber<SleepTwDataDetailBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepTwDataDetail(UrlContanier.GET_SLEEP_DATA, params)), defaultSubscriber);
    }

    /**
     * Sleep detail from GET_SLEEP_DATA_DETAIL; getPillowSleepData returns the same
     * SleepDataInfoBean type.
     */
    @Override
    public void getSleepDataInfo(DefaultSubscriber<SleepDataInfoBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepDataInfo(UrlContanier.GET_SLEEP_DATA_DETAIL, params)), defaultSubscriber);
    }

    /**
     * Same GET_SLEEP_DATA URL, parsed into SleepWswDataDetail.
     */
    @Override
    public void getSleepWswDataDetail(DefaultSubscriber<SleepWswDataDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepWswDataDetail(UrlContanier.GET_SLEEP_DATA, params)), defaultSubscriber);
    }

    /**
     * Pillow sleep data from getPillowSleepData, parsed like getSleepDataInfo.
     */
    @Override
    public void getPillowSleepData(DefaultSubscriber<SleepDataInfoBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getPillowSleepData(UrlContanier.getPillowSleepData, params)), defaultSubscriber);
    }

    /**
     * Sleep-tag analysis from GET_SLEEP_TAG_ANALYSIS.
     */
    @Override
    public void getSleepTagAnalysis(DefaultSubscriber<SleepTagAnalysisResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepTagAnalysis(UrlContanier.GET_SLEEP_TAG_ANALYSIS, params)), defaultSubscriber);
    }

    /**
     * Health-currency detail from HEALTH_CURRENCY_DETAIL.
     */
    @Override
    public void getHealthDetail(DefaultSubscriber<HealthCoinResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getHealthDetail(UrlContanier.HEALTH_CURRENCY_DETAIL, params)), defaultSubscriber);
    }

    /**
     * Coins about to expire, from getUserExpireCoin.
     */
    @Override
    public void getUserExpireCoin(DefaultSubscriber<HealthCoinExpireResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getUserExpireCoin(UrlContanier.getUserExpireCoin, params)), defaultSubscriber);
    }

    /**
     * Sends a review decision at the pending constant.
     */
    @Override
    public void sendExamineRequest(DefaultSubscriber<SendExamineResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.sendExamineRequest(UrlContanier.pending, params)), defaultSubscriber);
    }

    /**
     * Sign-in info as a list from HEALTH_SIGN_INFO.
     */
    @Override
    public void getSignInfo(DefaultSubscriber<List<SignInfoResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getSignInfo(UrlContanier.HEALTH_SIGN_INFO, params)), defaultSubscriber);
    }

    /**
     * History of all tracks from getHistoryTrack.
     */
    @Override
    public void getAllTrackList(DefaultSubscriber<AllHistoryTrackDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getAllTrackList(UrlContanier.getHistoryTrack, params)), defaultSubscriber);
    }

    /**
     * Multipart upload: params become named RequestBody parts and parts carry the files, both sent
     * in one request.
     */
    @Override
    public void uploadVideoSubmission(DefaultSubscriber<List<UploadVideoResponse>> defaultSubscriber, HashMap<String, RequestBody> params, List<MultipartBody.Part> parts) {
        subscribe(base(service.uploadVideoSubmission(UrlContanier.uploadVideoSubmission, params, parts)), defaultSubscriber);
    }

    /**
     * Posts ready RequestBody parts to ImgUpFile; uploadPic hits the same constant with a
     * Context-built body and another reply type.
     */
    @Override
    public void trackUploadPicData(DefaultSubscriber<TrackUploadPicResponse> defaultSubscriber, Map<String, RequestBody> params) {
        subscribe(list(service.trackUploadPicData(UrlContanier.ImgUpFile, params)), defaultSubscriber);
    }

    /**
     * The caller passes the URL, so this call has no fixed UrlContanier constant.
     */
    @Override
    public void aiFeedbacks(DefaultSubscriber<AiCommonResponse> defaultSubscriber, String typeJing_aiInfo, Map<String, Object> hashMap) {
        subscribe(base(service.aiFeedbacks(typeJing_aiInfo, hashMap)), defaultSubscriber);
    }

    /**
     * The caller also passes the URL here, as with aiFeedbacks.
     */
    @Override
    public void aiStop(DefaultSubscriber<AiCommonResponse> defaultSubscriber, String typeJing_stop, Map<String, Object> params) {
        subscribe(base(service.aiStop(typeJing_stop, params)), defaultSubscriber);
    }

    /**
     * Loads more group users as a list.
     */
    @Override
    public void ajaxGroupUser(DefaultSubscriber<List<CompeteLoadMoreResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.ajaxGroupUser(UrlContanier.ajaxGroupUser, params)), defaultSubscriber);
    }

    /**
     * Items awaiting release, as a list.
     */
    @Override
    public void getWaitForRelease(DefaultSubscriber<List<WaitForReleaseResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getWaitForRelease(UrlContanier.getWaitForRelease, params)), defaultSubscriber);
    }

    /**
     * Group user list from geoupUserList.
     */
    @Override
    public void geoupUserList(DefaultSubscriber<GeoupUserList> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.geoupUserList(UrlContanier.geoupUserList, params)), defaultSubscriber);
    }

    /**
     * Reports a friend, parsed into the same type as getIsBlack.
     */
    @Override
    public void reportPeopleFriend(DefaultSubscriber<FriendIsBlackResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.reportPeopleFriend(UrlContanier.REPORT_PEOPLE_FRIEND, params)), defaultSubscriber);
    }

    /**
     * userId is passed separately from params, and the HttpResult envelope is unwrapped.
     */
    @Override
    public void getUserInfo(DefaultSubscriber<UserInfoResponse> defaultSubscriber, Map<String, Object> params, String userId) {
        subscribe(list(service.getUserInfo(params, userId)), defaultSubscriber);
    }

    /**
     * Old health info endpoint, get_user_health_old; getUserHealthInfo reads get_user_health into
     * the same HealthResponse.
     */
    @Override
    public void getUserHealthInfoData(DefaultSubscriber<HealthResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUserHealthInfoData(UrlContanier.get_user_health_old, params)), defaultSubscriber);
    }

    /**
     * Needs only userId; the endpoint is fixed on the service method.
     */
    @Override
    public void shopHealthOther(DefaultSubscriber<shopHealthOtherResponse> defaultSubscriber, String userId) {
        subscribe(base(service.shopHealthOther(userId)), defaultSubscriber);
    }

    /**
     * Short-task info from shortTaskInfo.
     */
    @Override
    public void shortTaskInfo(DefaultSubscriber<ShortTaskInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shortTaskInfo(UrlContanier.shortTaskInfo, params)), defaultSubscriber);
    }

    /**
     * Short-task list from shortTaskListNew.
     */
    @Override
    public void shortTaskListNew(DefaultSubscriber<ShortCompeteTaskResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shortTaskListNew(UrlContanier.shortTaskListNew, params)), defaultSubscriber);
    }

    /**
     * Deletes a forwarded post and gets a FriendCircleResponse back.
     */
    @Override
    public void deleteForward(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.deleteForward(UrlContanier.friend_circle_delete_forward, params)), defaultSubscriber);
    }

    /**
     * Items related to the user; getRelatedNum returns their count data.
     */
    @Override
    public void getRelatedToMeList(DefaultSubscriber<RelatedMeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getRelatedToMeList(UrlContanier.getRelatedToMeList, params)), defaultSubscriber);
    }

    /**
     * Skips the envelope helpers; with the scalars converter first, a String payload reaches the
     * subscriber as the raw body text.
     */
    @Override
    public void getChangePraise(DefaultSubscriber<String> defaultSubscriber, Map<String, Object> params) {
        subscribe(service.getChangePraise(UrlContanier.changePraise, params), defaultSubscriber);
    }

    /**
     * Also raw: the subscriber receives the unparsed body text from getComment.
     */
    @Override
    public void getComment(DefaultSubscriber<String> defaultSubscriber, Map<String, Object> params) {
        subscribe(service.getComment(UrlContanier.getComment, params), defaultSubscriber);
    }

    /**
     * Blacklisted friends as a list; removeBlackList removes entries.
     */
    @Override
    public void getBlackList(DefaultSubscriber<List<BlackListResponse>> blackListResponseResult, Map<String, Object> params) {
        subscribe(base(service.getBlackList(UrlContanier.GET_BLACKLIST_FRIEND, params)), blackListResponseResult);
    }

    /**
     * Removes blacklist entries and returns a list of results.
     */
    @Override
    public void removeBlackList(DefaultSubscriber<List<RemoveBlackResponse>> blackListResponseResult, Map<String, Object> params) {
        subscribe(base(service.removeBlackList(UrlContanier.REMOVE_BLACKLIST, params)), blackListResponseResult);
    }

    /**
     * No URL argument; marks messages as read on a fixed endpoint.
     */
    @Override
    public void alreadyReadMessage(DefaultSubscriber<List<readMessageresponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.alreadyReadMessage(params)), defaultSubscriber);
    }

    /**
     * Notices from get_notice.
     */
    @Override
    public void getNotice(DefaultSubscriber<NoticeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getNotice(UrlContanier.get_notice, params)), defaultSubscriber);
    }

    /**
     * Counts for items related to the user.
     */
    @Override
    public void getRelatedNum(DefaultSubscriber<RelatedNumResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getRelatedNum(UrlContanier.getRelatedNum, params)), defaultSubscriber);
    }

    /**
     * Health knowledge from get_health_kownledge.
     */
    @Override
    public void getHealthKnowledge(DefaultSubscriber<HealthKnowledgeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getHealthKnowledge(UrlContanier.get_health_kownledge, params)), defaultSubscriber);
    }

    /**
     * Last diet entry from lastDiet.
     */
    @Override
    public void lastTimeDiet(DefaultSubscriber<LastTimeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.lastTimeDiet(UrlContanier.lastDiet, params)), defaultSubscriber);
    }

    /**
     * Takes only userId; the endpoint is fixed on the service method.
     */
    @Override
    public void dietPersonalInfo(DefaultSubscriber<DietPersonInfoResponse> defaultSubscriber, String userId) {
        subscribe(base(service.dietPersonalInfo(userId)), defaultSubscriber);
    }

    /**
     * Daily sign-in; getSignState reads whether it was done.
     */
    @Override
    public void doSignIn(DefaultSubscriber<SignInResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.doSignIn(UrlContanier.HEALTH_CURRENCY_SIGIN, params)), defaultSubscriber);
    }

    /**
     * Parsed straight into the database entity WalkingState, so the list can be stored without
     * mapping.
     */
    @Override
    public void getWalkingData(DefaultSubscriber<List<WalkingState>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getWalkingData(UrlContanier.getWalkingData, params)), defaultSubscriber);
    }

    /**
     * Weather info from get_whether.
     */
    @Override
    public void getWhetherInfo(DefaultSubscriber<WhetherResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getWhetherInfo(UrlContanier.get_whether, params)), defaultSubscriber);
    }

    /**
     * Community step ranking as a list.
     */
    @Override
    public void communityStepRanking(DefaultSubscriber<List<StepRankMsgResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.communityStepRanking(UrlContanier.communityStepRanking, params)), defaultSubscriber);
    }

    /**
     * Takes only uid; the endpoint is fixed on the service method.
     */
    @Override
    public void upDataHoursStep(DefaultSubscriber<HoursDataResponse> defaultSubscriber, String uid) {
        subscribe(base(service.upDataHoursStep(uid)), defaultSubscriber);
    }

    /**
     * Likes an entry in the community step ranking.
     */
    @Override
    public void communityStepPraise(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.communityStepPraise(UrlContanier.communityStepPraise, params)), defaultSubscriber);
    }

    /**
     * Customised courses as a list.
     */
    @Override
    public void getCustomizedCourse(DefaultSubscriber<List<CustomizedCourse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCustomizedCourse(UrlContanier.CUSTOMIZED_COURSE, params)), defaultSubscriber);
    }

    /**
     * One of six methods that share service.monthAndYear, each with its own month constant, here
     * oxygenWatchMonth.
     */
    @Override
    public void oxygenWatchCalendar(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.monthAndYear(UrlContanier.oxygenWatchMonth, params)), defaultSubscriber);
    }

    /**
     * Shares service.monthAndYear with stressEmotionMonth.
     */
    @Override
    public void stressEmotionMonthAndYear(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.monthAndYear(UrlContanier.stressEmotionMonth, params)), defaultSubscriber);
    }

    /**
     * Year and month are ints bound by the service method, not entries in a map.
     */
    @Override
    public void oxygenWatchDayDetails(DefaultSubscriber<OxygenWatchResponse> defaultSubscriber, int historyYear, int historyMon) {
        subscribe(base(service.oxygenWatchDayDetails(UrlContanier.oxygenWatchDayDetails, historyYear, historyMon)), defaultSubscriber);
    }

    /**
     * Stress day view for the given year and month ints.
     */
    @Override
    public void stressEmotionDayDetails(DefaultSubscriber<StressEmotionDayResponse> defaultSubscriber, int historyYear, int historyMon) {
        subscribe(base(service.stressEmotionDayDetails(UrlContanier.stressEmotionDayDetails, historyYear, historyMon)), defaultSubscriber);
    }

    /**
     * Oxygen week view for the given year and month.
     */
    @Override
    public void oxygenWatchWeekDetails(DefaultSubscriber<OxygenWatchResponse> defaultSubscriber, int historyYear, int historyMon) {
        subscribe(base(service.oxygenWatchWeekDetails(UrlContanier.oxygenWatchWeekDetails, historyYear, historyMon)), defaultSubscriber);
    }

    /**
     * Stress week view for the given year and month.
     */
    @Override
    public void stressEmotionWeekDetails(DefaultSubscriber<StressEmotionResponse> defaultSubscriber, int historyYear, int historyMon) {
        subscribe(base(service.stressEmotionWeekDetails(UrlContanier.stressEmotionWeekDetails, historyYear, historyMon)), defaultSubscriber);
    }

    /**
     * Oxygen month view for the given year and month.
     */
    @Override
    public void oxygenWatchMonthDetails(DefaultSubscriber<OxygenWatchResponse> defaultSubscriber, int historyYear, int historyMon) {
        subscribe(base(service.oxygenWatchMonthDetails(UrlContanier.oxygenWatchMonthDetails, historyYear, historyMon)), defaultSubscriber);
    }

    /**
     * Stress month view for the given year and month.
     */
    @Override
    public void stressEmotionMonthDetails(DefaultSubscriber<StressEmotionResponse> defaultSubscriber, int historyYear, int historyMon) {
        subscribe(base(service.stressEmotionMonthDetails(UrlContanier.stressEmotionMonthDetails, historyYear, historyMon)), defaultSubscriber);
    }

    /**
     * Times and ids of uric-acid records; getUricAcidData reads the values.
     */
    @Override
    public void getUricAcidTimeList(DefaultSubscriber<AcidTimeAndIdRespone> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getUricAcidTimeList(UrlContanier.URICACIDTIMELIST, params)), defaultSubscriber);
    }

    /**
     * Goods coupons as a list from goodsTicketList.
     */
    @Override
    public void gainCouponList(DefaultSubscriber<List<GainCouponList>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.gainCouponList(UrlContanier.goodsTicketList, params)), defaultSubscriber);
    }

    /**
     * Prescription info from experPresInfo.
     */
    @Override
    public void experPresInfo(DefaultSubscriber<ExperPresInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.experPresInfo(UrlContanier.experPresInfo, params)), defaultSubscriber);
    }

    /**
     * Reposts as a list from GetReblogs.
     */
    @Override
    public void getReblogs(DefaultSubscriber<List<ReblogsResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getReblogs(UrlContanier.GetReblogs, params)), defaultSubscriber);
    }

    /**
     * The caller chooses the URL; getSleepNewList reads a fixed URL into the same
     * ArticleListResponse.
     */
    @Override
    public void getArticleList(DefaultSubscriber<ArticleListResponse> defaultSubscriber, Map<String, Object> params, String url) {
        subscribe(list(service.getArticleList(url, params)), defaultSubscriber);
    }

    /**
     * More news; getMoreArt parses into the same ArticleMoreResponse.
     */
    @Override
    public void getMoreNews(DefaultSubscriber<ArticleMoreResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getMoreNews(UrlContanier.getMoreNews, params)), defaultSubscriber);
    }

    /**
     * More articles, parsed like getMoreNews.
     */
    @Override
    public void getMoreArt(DefaultSubscriber<ArticleMoreResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getMoreArt(UrlContanier.getMoreArt, params)), defaultSubscriber);
    }

    /**
     * Device download keyed only by deviceID; the other device downloads also return
     * BloodDownLoad.
     */
    @Override
    public void bloodBuaDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID) {
        subscribe(base(service.bloodBuaDownLoad(deviceID)), defaultSubscriber);
    }

    /**
     * siteId and user_device are passed as separate arguments.
     */
    @Override
    public void advertisingInfo(DefaultSubscriber<AdvertisingInfo> defaultSubscriber, String siteId, String user_device) {
        subscribe(base(service.advertisingInfo(siteId, user_device)), defaultSubscriber);
    }

    /**
     * Context-built body posted to ImgUpFile, the same constant used by trackUploadPicData.
     */
    @Override
    public void uploadPic(DefaultSubscriber<UploadPicWallResponse> defaultSubscriber, Context aty, HashMap<String, Object> params) {
        subscribe(list(service.upLoadPic(UrlContanier.ImgUpFile, RequestCreatUtils.getInstance().hashMapToBody(aty, params))), defaultSubscriber);
    }

    /**
     * Deletes a friend-circle post.
     */
    @Override
    public void deleteFriendTalk(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.deleteFriendTalk(UrlContanier.friend_circle_delete_talk, params)), defaultSubscriber);
    }

    /**
     * Forwards a friend-circle post.
     */
    @Override
    public void forwardFriendTalk(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.forwardFriendTalk(UrlContanier.friend_circle_forward_talk, params)), defaultSubscriber);
    }

    /**
     * Follows users, replying with OfficialResponse.
     */
    @Override
    public void followUsers(DefaultSubscriber<OfficialResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.followUsers(UrlContanier.followUsers, params)), defaultSubscriber);
    }

    /**
     * Marks messages read, replying with HealthRankResponse.
     */
    @Override
    public void getMessageRead(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getMessageRead(UrlContanier.getMessageRead, params)), defaultSubscriber);
    }

    /**
     * The user and friend ids are ints passed as separate arguments.
     */
    @Override
    public void isFriendRelation(DefaultSubscriber<IsFriendRelationResponse> defaultSubscriber, int user_id, int friend_id) {
        subscribe(base(service.isFriendRelation(UrlContanier.isFriendRelation, user_id, friend_id)), defaultSubscriber);
    }

    /**
     * Health managers as a list.
     */
    @Override
    public void healthManagerList(DefaultSubscriber<List<HealthManagerListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthManagerList(UrlContanier.HEALTH_MANAGER_LIST, params)), defaultSubscriber);
    }

    /**
     * Sends a DeleteFriendMessage object rather than a map.
     */
    @Override
    public void deleteFriendMessage(DefaultSubscriber<CommonResponse> deleteFriendMessageData, DeleteFriendMessage deleteFriendMessage) {
        subscribe(base(service.deleteFriendMessage(UrlContanier.deleteFriendMessage, deleteFriendMessage)), deleteFriendMessageData);
    }

    /**
     * Time check for a club activity.
     */
    @Override
    public void checkTime(DefaultSubscriber<ClubCheckTimeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.checkTime(UrlContanier.TimeCheck, params)), defaultSubscriber);
    }

    /**
     * Builds the body from Context and map on the calling thread, and returns image strings as a
     * list.
     */
    @Override
    public void addsignImg(DefaultSubscriber<List<String>> defaultSubscriber, Context aty, Map<String, Object> params) {
        subscribe(base(service.addsignImg(UrlContanier.addsignImg, RequestCreatUtils.getInstance().hashMapToBody(aty, params))), defaultSubscriber);
    }

    /**
     * Device upload with deviceId and data as separate strings, like the blood, glucose and hba1c
     * uploads.
     */
    @Override
    public void uploadSportModel(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data) {
        subscribe(base(service.uploadSportModel(deviceId, data)), defaultSubscriber);
    }

    /**
     * Behaviour index; getBehaviorIndexTrend reads its history.
     */
    @Override
    public void getHealthBehaviorIndex(DefaultSubscriber<HealthBehaviorIndexResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getHealthBehaviorIndex(UrlContanier.get_health_behavior_index, params)), defaultSubscriber);
    }

    /**
     * Whether the user joined a club activity.
     */
    @Override
    public void ClubActivityIsJoin(DefaultSubscriber<ClubActivityIsJoinResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.ClubActivityIsJoin(UrlContanier.IsJionUser, params)), defaultSubscriber);
    }

    /**
     * Customer-service upload through the shop envelope; the body is built on the calling thread.
     */
    @Override
    public void uploadPicConsult(DefaultSubscriber<ShopCustomerUploadResponse> defaultSubscriber, Context aty, HashMap<String, Object> handlingUploadPicInfo) {
        subscribe(shop(service.uploadPicConsult(UrlContanier.ConsultingPic, RequestCreatUtils.getInstance().hashMapToBody(aty, handlingUploadPicInfo))), defaultSubscriber);
    }

    /**
     * Bluetooth connection help from GET_BLE_CONNECT_HELP.
     */
    @Override
    public void getBleConnectHelp(DefaultSubscriber<BleConnectHelpResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getBleConnectHelp(UrlContanier.GET_BLE_CONNECT_HELP, params)), defaultSubscriber);
    }

    /**
     * Sends a BloodManualUpload object; manualAddSugar and manualAddWeight follow the same shape.
     */
    @Override
    public void manualAddBlood(DefaultSubscriber<CommonResponse> defaultSubscriber, BloodManualUpload bloodManualUpload) {
        subscribe(base(service.manualAddBlood(UrlContanier.manualAddBlood, bloodManualUpload)), defaultSubscriber);
    }

    /**
     * Sends a SugarManualUpload object to manualAddSugar.
     */
    @Override
    public void manualAddSugar(DefaultSubscriber<CommonResponse> defaultSubscriber, SugarManualUpload bloodManualUpload) {
        subscribe(base(service.manualAddSugar(UrlContanier.manualAddSugar, bloodManualUpload)), defaultSubscriber);
    }

    /**
     * Upload keyed by deviceId with the data as a string.
     */
    @Override
    public void bloodBuaDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data) {
        subscribe(base(service.bloodBuaDataUpload(deviceId, data)), defaultSubscriber);
    }

    /**
     * Glucose upload keyed by deviceId.
     */
    @Override
    public void glucoseDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data) {
        subscribe(base(service.glucoseDataUpload(deviceId, data)), defaultSubscriber);
    }

    /**
     * Glucose download keyed by deviceID.
     */
    @Override
    public void glucoseDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID) {
        subscribe(base(service.glucoseDownLoad(deviceID)), defaultSubscriber);
    }

    /**
     * Records of one type as a list.
     */
    @Override
    public void getRecordByType(DefaultSubscriber<List<RecordByTypeResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getRecordByType(UrlContanier.recordsByType, params)), defaultSubscriber);
    }

    /**
     * Shop categories as a list.
     */
    @Override
    public void getShopClassifyData(DefaultSubscriber<List<NewClassify>> defaultSubscriber, Map<String,Object> params) {
        subscribe(base(service.getShopClassifyData(UrlContanier.getShopClassifyData, params)), defaultSubscriber);
    }

    /**
     * Nothing is sent until the caller runs execute or enqueue, and the caller must close the
     * ResponseBody; execute on the main thread is refused on Android.
     */
    @Override
    public Call<ResponseBody> downloadFile(String url) {
        return service.downloadFile(url);
    }

    /**
     * The user's sport signup info.
     */
    @Override
    public void getSportMySignupInfo(DefaultSubscriber<SportMyInfoResponse> defaultSubscriber, Map<String,Object> params) {
        subscribe(base(service.getSportMySignupInfo(UrlContanier.getSportMySignupInfo, params)), defaultSubscriber);
    }

    /**
     * deviceID is passed apart from params.
     */
    @Override
    public void setBraceletStatus(DefaultSubscriber<List<BraceletStatus>> defaultSubscriber, String deviceID, Map<String,Object> params) {
        subscribe(base(service.setBraceletStatus(deviceID, params)), defaultSubscriber);
    }

    /**
     * Signup data as a list; getActiveSignUp1 reads another constant into another type.
     */
    @Override
    public void getActiveSignUp(DefaultSubscriber<List<ActiveSignUp>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActiveSignUp(UrlContanier.GET_ACTIVE_SIGNUP, params)), defaultSubscriber);
    }

    /**
     * Sign-in state from HEALTH_COIN_SIGN_STATE.
     */
    @Override
    public void getSignState(DefaultSubscriber<CoinSignState> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSignState(UrlContanier.HEALTH_COIN_SIGN_STATE, params)), defaultSubscriber);
    }

    /**
     * Reuses service.getFriendCircleData with getBlogAdminUser, so the reply parses like the
     * friend circle.
     */
    @Override
    public void getBlogAdminUser(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFriendCircleData(UrlContanier.getBlogAdminUser, params)), defaultSubscriber);
    }

    /**
     * Sends the request as a GSON JSON string with a separate timestamp argument.
     */
    @Override
    public void getPedometerInfo(DefaultSubscriber<PedometerInfoResponse> defaultSubscriber, PedometerInfoRequest request, String timestamp) {
        subscribe(list(service.getPedometerInfo(GSON.toJson(request), timestamp)), defaultSubscriber);
    }

    /**
     * Current health info endpoint; the old one is getUserHealthInfoData.
     */
    @Override
    public void getUserHealthInfo(DefaultSubscriber<HealthResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUserHealthInfo(UrlContanier.get_user_health, params)), defaultSubscriber);
    }

    /**
     * Track records as a list.
     */
    @Override
    public void trackRecord(DefaultSubscriber<List<TrackRecord>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.trackRecord(UrlContanier.trackRecord, params)), defaultSubscriber);
    }

    /**
     * Year and month are int arguments.
     */
    @Override
    public void sportsRecordDetails(DefaultSubscriber<SportsRecordDetailsResponse> defaultSubscriber, int year, int month) {
        subscribe(base(service.sportsRecordDetails(UrlContanier.sportsRecordDetails, year, month)), defaultSubscriber);
    }

    /**
     * Sport totals for the given year and month.
     */
    @Override
    public void sportsRecordTotal(DefaultSubscriber<SportsRecordTotalResponse> defaultSubscriber, int year, int month) {
        subscribe(base(service.sportsRecordTotal(UrlContanier.sportsRecordTotal, year, month)), defaultSubscriber);
    }

    /**
     * Week view for the given year and month.
     */
    @Override
    public void metWatchWeekDetails(DefaultSubscriber<MetWatchResponse> defaultSubscriber, int year, int month) {
        subscribe(base(service.metWatchWeekDetails(UrlContanier.metWatchWeekDetails, year, month)), defaultSubscriber);
    }

    /**
     * Daily sport detail for the given year and month.
     */
    @Override
    public void newSportDailyDetail(DefaultSubscriber<NewSportDailyResponse> defaultSubscriber, int year, int month) {
        subscribe(base(service.newSportDailyDetail(UrlContanier.newSportDailyDetail, year, month)), defaultSubscriber);
    }

    /**
     * Monthly sport detail for the given year and month.
     */
    @Override
    public void newSportMonthlyDetail(DefaultSubscriber<NewSportMonthlyResponse> defaultSubscriber, int year, int month) {
        subscribe(base(service.newSportMonthlyDetail(UrlContanier.newSportMonthlyDetail, year, month)), defaultSubscriber);
    }

    /**
     * Shares service.monthAndYear with the month constant.
     */
    @Override
    public void monthAndYear(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.monthAndYear(UrlContanier.month, params)), defaultSubscriber);
    }

    /**
     * Shares service.monthAndYear with newSportCalendarMonth.
     */
    @Override
    public void newSportDetailCalendar(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.monthAndYear(UrlContanier.newSportCalendarMonth, params)), defaultSubscriber);
    }

    /**
     * Newer challenge info into one NewChallengeInfoResponse.
     */
    @Override
    public void newChallengeInfo(DefaultSubscriber<NewChallengeInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newChallengeInfo(UrlContanier.newChallengeInfo, params)), defaultSubscriber);
    }

    /**
     * Sugar day view for the given year and month.
     */
    @Override
    public void sugarWatchDayDetails(DefaultSubscriber<SugarWatchDayResponse> defaultSubscriber, int year, int month) {
        subscribe(base(service.sugarWatchDayDetails(UrlContanier.sugarWatchDayDetails, year, month)), defaultSubscriber);
    }

    /**
     * Shares service.monthAndYear with sugarWatchMonth.
     */
    @Override
    public void sugarWatchMonth(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.monthAndYear(UrlContanier.sugarWatchMonth, params)), defaultSubscriber);
    }

    /**
     * Group rankings from GroupRankInfo through HttpResult.
     */
    @Override
    public void getGroupBillboardData(DefaultSubscriber<GroupBillboardDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getGroupBillboardData(UrlContanier.GroupRankInfo, params)), defaultSubscriber);
    }

    /**
     * One-day competition info as a list.
     */
    @Override
    public void getOneDayActInfo(DefaultSubscriber<List<OneDayCompeteResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getOneDayActInfo(UrlContanier.getOneDayActInfo, params)), defaultSubscriber);
    }

    /**
     * Weight management from weightManage, separate from phpWeightManage.
     */
    @Override
    public void weightManage(DefaultSubscriber<WeightManage> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.weightManage(UrlContanier.weightManage, params)), defaultSubscriber);
    }

    /**
     * Base info from baseInfo.
     */
    @Override
    public void baseInfo(DefaultSubscriber<BaseInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.baseInfo(UrlContanier.baseInfo, params)), defaultSubscriber);
    }

    /**
     * Health data from health_data.
     */
    @Override
    public void healthData(DefaultSubscriber<HealthData> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthData(UrlContanier.health_data, params)), defaultSubscriber);
    }

    /**
     * Signup detail for one person.
     */
    @Override
    public void personSignDetail(DefaultSubscriber<PersonSignDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.personSignDetail(UrlContanier.personSignDetail, params)), defaultSubscriber);
    }

    /**
     * Detail of a walking PK invitation.
     */
    @Override
    public void invitePkDetail(DefaultSubscriber<HealthWalkingInvitePkDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.invitePkDetail(UrlContanier.invitePkDetail, params)), defaultSubscriber);
    }

    /**
     * Share check after signup.
     */
    @Override
    public void signUpShareJudge(DefaultSubscriber<SignUpShareJudgeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.signUpShareJudge(UrlContanier.signUpShareJudge, params)), defaultSubscriber);
    }

    /**
     * Whether an article was operated on.
     */
    @Override
    public void isArticleOperate(DefaultSubscriber<ArticleOperate> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.isArticleOperate(UrlContanier.isArticleOperate, params)), defaultSubscriber);
    }

    /**
     * Signup check as a single object; getActiveIsSignUp returns a list of the same type.
     */
    @Override
    public void getCommonIsSignUp(DefaultSubscriber<ActiveIsSignUp> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCommonIsSignUp(UrlContanier.GET_COMMON_ISSIGNUP, params)), defaultSubscriber);
    }

    /**
     * A list of ActiveIsSignUp, where getCommonIsSignUp returns one.
     */
    @Override
    public void getActiveIsSignUp(DefaultSubscriber<List<ActiveIsSignUp>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActiveIsSignUp(UrlContanier.GET_ACTIVE_ISSIGNUP, params)), defaultSubscriber);
    }

    /**
     * A nested list: each inner list is one group of PK history entries.
     */
    @Override
    public void pkHistoryInfo(DefaultSubscriber<List<List<HistoryResponse>>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.pkHistoryInfo(UrlContanier.PKHISTORYINFO, params)), defaultSubscriber);
    }

    /**
     * Skips the envelope helpers; the subscriber must check CommonSpecialResponse itself.
     */
    @Override
    public void getVerifyCode(DefaultSubscriber<CommonSpecialResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> userIdBody) {
        subscribe(service.getVerifyCode(params, userIdBody), defaultSubscriber);
    }

    /**
     * Activity models as a list.
     */
    @Override
    public void getActivityModel(DefaultSubscriber<List<GetActivityModel>> commonIsSignUp, Map<String, Object> params) {
        subscribe(base(service.getActivityModel(UrlContanier.getActivityModel, params)), commonIsSignUp);
    }

    /**
     * Logoff with no envelope unwrapping, so LogoffResponse arrives as parsed.
     */
    @Override
    public void doLoginOff(DefaultSubscriber<LogoffResponse> logoffResponse, Map<String, Object> params) {
        subscribe(service.doLoginOff(params), logoffResponse);
    }

    /**
     * Manages group requests, replying with the CreateTeamResponse list.
     */
    @Override
    public void manageReqGrp(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.manageReqGrp(UrlContanier.manageReqGrp, params)), defaultSubscriber);
    }

    /**
     * Searches the user's groups; searchGroupAllList searches all groups.
     */
    @Override
    public void searchGroupList(DefaultSubscriber<SearchTeamResult> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.searchGroupList(UrlContanier.searchGroupList, params)), defaultSubscriber);
    }

    /**
     * Group members as a list.
     */
    @Override
    public void groupUsers(DefaultSubscriber<List<TeamMemberResponse>> data, Map<String, Object> params) {
        subscribe(base(service.groupUsers(UrlContanier.groupUsers, params)), data);
    }

    /**
     * Check for no captain and no team.
     */
    @Override
    public void noCaptainAndNoInTeam(DefaultSubscriber<NoCaptainNoTeamResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.noCaptainAndNoInTeam(UrlContanier.noCaptainAndNoInTeam, params)), defaultSubscriber);
    }

    /**
     * Searches all groups through HttpResult.
     */
    @Override
    public void searchGroupAllList(DefaultSubscriber<SearchAllTeamResult> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.searchGroupAllList(UrlContanier.searchGroupAllList, params)), defaultSubscriber);
    }

    /**
     * Applies to a line group.
     */
    @Override
    public void applyLinegroup(DefaultSubscriber<ApplyLinegroup> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.applyLinegroup(UrlContanier.applyLinegroup, params)), defaultSubscriber);
    }

    /**
     * Line user group info.
     */
    @Override
    public void lineUsergroup(DefaultSubscriber<LineUsergroup> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.lineUsergroup(UrlContanier.lineUsergroup, params)), defaultSubscriber);
    }

    /**
     * One team's data from groupInfo.
     */
    @Override
    public void getUnitListTeamDataRequest(DefaultSubscriber<GetUnitTeamDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getUnitListTeamDataRequest(UrlContanier.groupInfo, params)), defaultSubscriber);
    }

    /**
     * Activity description info.
     */
    @Override
    public void getActiveDescInfo(DefaultSubscriber<ActiveDescInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActiveDescInfo(UrlContanier.getActiveDescInfo, params)), defaultSubscriber);
    }

    /**
     * Online point data.
     */
    @Override
    public void getOnlinePoint(DefaultSubscriber<OnlinePoint> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getOnlinePoint(UrlContanier.getOnlinePoint, params)), defaultSubscriber);
    }

    /**
     * Sends a WeightManualUpload object.
     */
    @Override
    public void manualAddWeight(DefaultSubscriber<CommonResponse> defaultSubscriber, WeightManualUpload databean) {
        subscribe(base(service.manualAddWeight(UrlContanier.manualAddWeight, databean)), defaultSubscriber);
    }

    /**
     * Sends the request as a GSON JSON string and unwraps the HttpResult envelope.
     */
    @Override
    public void getHeartData(DefaultSubscriber<HeartDataResponse> defaultSubscriber, HeartDataRequest request) {
        subscribe(list(service.getHeartData(GSON.toJson(request))), defaultSubscriber);
    }

    /**
     * Sends WatchUploadHealthGoal and gets a recipe download back.
     */
    @Override
    public void syncWatchRecipe(DefaultSubscriber<WatchRecipeDownload> defaultSubscriber, WatchUploadHealthGoal watchUserInfo) {
        subscribe(base(service.syncWatchRecipe(UrlContanier.syncWatchRecipe, watchUserInfo)), defaultSubscriber);
    }

    /**
     * deviceId is passed apart from the upload object.
     */
    @Override
    public void uploadWatchAllData(DefaultSubscriber<CommonResponse> defaultSubscriber, String deviceId, WatchDataUploadOuter sportsDataOuters) {
        subscribe(base(service.uploadWatchAllData(UrlContanier.uploadWatchAllData, deviceId, sportsDataOuters)), defaultSubscriber);
    }

    /**
     * deviceId and tomorrow are passed as strings.
     */
    @Override
    public void watchWeather(DefaultSubscriber<List<WatchWeatherResponse>> defaultSubscriber, String deviceId, String tomorrow) {
        subscribe(base(service.watchWeather(UrlContanier.watchWeather, deviceId, tomorrow)), defaultSubscriber);
    }

    /**
     * Sends a WatchSitDrinkUpload object.
     */
    @Override
    public void watchSitOrDrinkUpload(DefaultSubscriber<CommonResponse> defaultSubscriber, WatchSitDrinkUpload sitDrinkUpload) {
        subscribe(base(service.watchSitOrDrinkUpload(UrlContanier.watchSitOrDrinkUpload, sitDrinkUpload)), defaultSubscriber);
    }

    /**
     * The int type selects which reminder to read.
     */
    @Override
    public void watchSitDrinkRemind(DefaultSubscriber<WatchSitDrinkResponse> defaultSubscriber, int type) {
        subscribe(base(service.watchSitDrinkRemind(UrlContanier.watchSitDrinkRemind, type)), defaultSubscriber);
    }

    /**
     * Bind query by device id and value; pillowUploadData returns the same BindPillow type.
     */
    @Override
    public void pillowBindQuery(DefaultSubscriber<BindPillow> defaultSubscriber, String queryDeviceid, String value) {
        subscribe(base(service.pillowBindQuery(queryDeviceid, value)), defaultSubscriber);
    }

    /**
     * Sends a PillowData object.
     */
    @Override
    public void pillowUploadData(DefaultSubscriber<BindPillow> defaultSubscriber, PillowData data) {
        subscribe(base(service.pillowUpload(data)), defaultSubscriber);
    }

    /**
     * warnType is passed as an int.
     */
    @Override
    public void watchChooseApps(DefaultSubscriber<List<WatchChooseAppResponse>> defaultSubscriber, int warnType) {
        subscribe(base(service.watchChooseApps(UrlContanier.watchChooseApps, warnType)), defaultSubscriber);
    }

    /**
     * Award targets as a list.
     */
    @Override
    public void getAwardTar(DefaultSubscriber<List<AwardTar>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getAwardTar(UrlContanier.GET_AWARD_TAR, params)), defaultSubscriber);
    }

    /**
     * Blocks a blog user through HttpResult, while blogShield uses BaseResult.
     */
    @Override
    public void sendBlockRequest(DefaultSubscriber<SendBlockResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.sendBlockRequest(UrlContanier.blogBlack, params)), defaultSubscriber);
    }

    /**
     * One ReceiveCoupon, where receiveCoupon and newProvider return lists.
     */
    @Override
    public void getAllGoodsTicket(DefaultSubscriber<ReceiveCoupon> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getAllGoodsTicket(UrlContanier.getAllGoodsTicket, params)), defaultSubscriber);
    }

    /**
     * No URL argument; unwrapped through HttpResult.
     */
    @Override
    public void getCheckPhone(DefaultSubscriber<CheckPhone> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getCheckPhone(params)), defaultSubscriber);
    }

    /**
     * Account bind check with no URL argument.
     */
    @Override
    public void getIsBind(DefaultSubscriber<AccountBind> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getIsBind(params)), defaultSubscriber);
    }

    /**
     * Shields a blog, replying with a list.
     */
    @Override
    public void blogShield(DefaultSubscriber<List<SendShieldResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.blogShield(UrlContanier.blogShield, params)), defaultSubscriber);
    }

    /**
     * Versioned article list.
     */
    @Override
    public void articleListVersion(DefaultSubscriber<ArticleList> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.articleListVersion(UrlContanier.articleListVersion, params)), defaultSubscriber);
    }

    /**
     * Activity messages.
     */
    @Override
    public void getActMessage(DefaultSubscriber<ActMessageResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActMessage(UrlContanier.GETACTMESSAGE, params)), defaultSubscriber);
    }

    /**
     * Adds an activity customer.
     */
    @Override
    public void addActivityCust(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.addActivityCust(UrlContanier.addActivityCust, params)), defaultSubscriber);
    }

    /**
     * Submits certification.
     */
    @Override
    public void getCertifiedSubmit(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCertifiedSubmit(UrlContanier.getCertifiedSubmit, params)), defaultSubscriber);
    }

    /**
     * Requests a certification verification code.
     */
    @Override
    public void getCertifiedVerifyCode(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCertifiedVerifyCode(UrlContanier.getCertifiedVerifyCode, params)), defaultSubscriber);
    }

    /**
     * PK check; newPkJudge is the newer endpoint.
     */
    @Override
    public void getPkJudge(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getPkJudge(UrlContanier.getPkJudge, params)), defaultSubscriber);
    }

    /**
     * Newer PK check, also replying with CommonResponse.
     */
    @Override
    public void newPkJudge(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newPkJudge(UrlContanier.newPkJudge, params)), defaultSubscriber);
    }

    /**
     * PK area; newPkSpecialarea parses into the same PkResponse.
     */
    @Override
    public void getPkSpecialarea(DefaultSubscriber<PkResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getPkSpecialarea(UrlContanier.GETPKSPECIALAREA, params)), defaultSubscriber);
    }

    /**
     * Newer PK area, parsed like getPkSpecialarea.
     */
    @Override
    public void newPkSpecialarea(DefaultSubscriber<PkResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newPkSpecialarea(UrlContanier.newPkSpecialarea, params)), defaultSubscriber);
    }

    /**
     * Updates PK message state.
     */
    @Override
    public void revisePkMessageState(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.revisePkMessageState(UrlContanier.revisePkMessageState, params)), defaultSubscriber);
    }

    /**
     * Activity preview.
     */
    @Override
    public void showActiveAdvace3(DefaultSubscriber<ShowActiveAdvace3> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.showActiveAdvace3(UrlContanier.showActiveAdvace3, params)), defaultSubscriber);
    }

    /**
     * Activity progress.
     */
    @Override
    public void myActProgress(DefaultSubscriber<MyActProgress> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.myActProgress(UrlContanier.myActProgress, params)), defaultSubscriber);
    }

    /**
     * Health message status through HttpResult.
     */
    @Override
    public void healthMessageStatue(DefaultSubscriber<HealthMsgStatueInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.healthMessageStatue(UrlContanier.HEALTH_MANAGE_STATUE, params)), defaultSubscriber);
    }

    /**
     * Saves temporary signup info.
     */
    @Override
    public void saveSignInfoTemp(DefaultSubscriber<SaveSignInfoTemp> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.saveSignInfoTemp(UrlContanier.saveSignInfoTemp, params)), defaultSubscriber);
    }

    /**
     * Activity logos and names; sportActLogoName reads the sport variant.
     */
    @Override
    public void actLogoName(DefaultSubscriber<List<CompeteHeaderResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.actLogoName(UrlContanier.actLogoName, params)), defaultSubscriber);
    }

    /**
     * Sport activity logos and names.
     */
    @Override
    public void sportActLogoName(DefaultSubscriber<List<CompeteHeaderResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sportActLogoName(UrlContanier.sportActLogoName, params)), defaultSubscriber);
    }

    /**
     * Shop-envelope upload of a picture; the body is built on the calling thread.
     */
    @Override
    public void uploadPicShopCustomer(DefaultSubscriber<ShopCustomerUploadResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> handlingUploadPicInfo) {
        subscribe(shop(service.uploadPicShopCustomer(UrlContanier.shopCustomerPic, RequestCreatUtils.getInstance().hashMapToBody(mActivity, handlingUploadPicInfo))), defaultSubscriber);
    }

    /**
     * Shop-envelope upload of a video, built the same way.
     */
    @Override
    public void uploadVideoShopCustomer(DefaultSubscriber<ShopCustomerUploadResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> handlingUploadVideoInfo) {
        subscribe(shop(service.uploadVideoShopCustomer(UrlContanier.shopCustomerVideo, RequestCreatUtils.getInstance().hashMapToBody(mActivity, handlingUploadVideoInfo))), defaultSubscriber);
    }

    /**
     * Shop home page through HttpResult.
     */
    @Override
    public void getShopHomePage(DefaultSubscriber<ShopHomePageResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getShopHomePage(UrlContanier.shop_home_page, params)), defaultSubscriber);
    }

    /**
     * Saves temperature keyed by deviceId with the data as a string.
     */
    @Override
    public void saveTempera(DefaultSubscriber<List<TempSave>> defaultSubscriber, String deviceId, String data) {
        subscribe(base(service.saveTemperature(deviceId, data)), defaultSubscriber);
    }

    /**
     * Training list.
     */
    @Override
    public void trainingList(DefaultSubscriber<List<TrainingListResponse>> defaultSubscriber, Map<String,Object> params) {
        subscribe(base(service.trainingList(UrlContanier.trainingList, params)), defaultSubscriber);
    }

    /**
     * Selects activity users; activeUsers returns the same element type.
     */
    @Override
    public void selectActiveUser(DefaultSubscriber<List<ActiveUsersResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.selectActiveUser(UrlContanier.SELECTACTIVEUSER, params)), defaultSubscriber);
    }

    /**
     * Activity payment; sportInfoFormPay returns the same type.
     */
    @Override
    public void dayActivePayment(DefaultSubscriber<List<DayActivePayment>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.dayActivePayment(UrlContanier.DAY_ACTIVE_PAYMENT, params)), defaultSubscriber);
    }

    /**
     * Commits an activity order as a list.
     */
    @Override
    public void getActiveCommitOrder(DefaultSubscriber<List<PayCommitOrderResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActiveCommitOrder(UrlContanier.GET_Active_CommitOrder, params)), defaultSubscriber);
    }

    /**
     * Saves a message-board post.
     */
    @Override
    public void saveMessageBoard(DefaultSubscriber<SaveMessageBoardResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.saveMessageBoard(UrlContanier.saveMessageBoard, params)), defaultSubscriber);
    }

    /**
     * Message-board list.
     */
    @Override
    public void messageBoardList(DefaultSubscriber<MessageBoardListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.messageBoardList(UrlContanier.messageBoardList, params)), defaultSubscriber);
    }

    /**
     * Zone share data; signShareActity parses into the same type.
     */
    @Override
    public void zoneShareData(DefaultSubscriber<ZoneShareResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.zoneShareData(UrlContanier.zoneShareData, params)), defaultSubscriber);
    }

    /**
     * Watch dial detail.
     */
    @Override
    public void dialDetail(DefaultSubscriber<DialDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.dialDetail(UrlContanier.dialDetail, params)), defaultSubscriber);
    }

    /**
     * Builds the topic body from Context and map on the calling thread.
     */
    @Override
    public void saveBlogTopic(DefaultSubscriber<SaveTopicResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> map) {
        subscribe(base(service.saveBlogTopic(UrlContanier.saveBlogTopic, RequestCreatUtils.getInstance().hashMapToBody(mActivity, map))), defaultSubscriber);
    }

    /**
     * Saves a blog stamp.
     */
    @Override
    public void saveBlogSatmp(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.saveBlogSatmp(UrlContanier.saveBlogSatmp, params)), defaultSubscriber);
    }

    /**
     * Shares an activity, parsed like zoneShareData.
     */
    @Override
    public void signShareActity(DefaultSubscriber<ZoneShareResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.signShareActity(UrlContanier.signShareActity, params)), defaultSubscriber);
    }

    /**
     * Shop recommendations through HttpResult.
     */
    @Override
    public void getShopHomeRecommend(DefaultSubscriber<ShopHomeRecommendResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getShopHomeRecommend(UrlContanier.shop_home_recommend, params)), defaultSubscriber);
    }

    /**
     * User background images.
     */
    @Override
    public void userBackgroundImage(DefaultSubscriber<List<UserBgImgResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.userBackgroundImage(UrlContanier.userBackgroundImage, params)), defaultSubscriber);
    }

    /**
     * Saves a new area.
     */
    @Override
    public void saveNewArea(DefaultSubscriber<SaveNewArea> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.saveNewArea(UrlContanier.saveNewArea, params)), defaultSubscriber);
    }

    /**
     * Area list.
     */
    @Override
    public void uAreaList(DefaultSubscriber<List<UareaList>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.uAreaList(UrlContanier.uAreaList, params)), defaultSubscriber);
    }

    /**
     * Health assessment as a list.
     */
    @Override
    public void getHealthAssessment(DefaultSubscriber<List<HealthAssessmentResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getHealthAssessment(UrlContanier.GET_HEALTH_ASSESSMENT, params)), defaultSubscriber);
    }

    /**
     * Saves supplementary info.
     */
    @Override
    public void saveSupplementInfo(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.saveSupplementInfo(UrlContanier.saveSupplementInfo, params)), defaultSubscriber);
    }

    /**
     * No URL argument; parsed into the database entity ShopCustomerServiceBean.
     */
    @Override
    public void shopUnreadMessage(DefaultSubscriber<List<ShopCustomerServiceBean>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shopUnreadMessage(params)), defaultSubscriber);
    }

    /**
     * Unread consult messages as database entities.
     */
    @Override
    public void consultUnreadMessage(DefaultSubscriber<List<HealthConsultChatInfo>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.consultUnreadMessage(UrlContanier.ConsultUnreadMessage, params)), defaultSubscriber);
    }

    /**
     * The payload is a bare Integer.
     */
    @Override
    public void consultAlreadyReadMessage(DefaultSubscriber<Integer> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.consultAlreadyReadMessage(UrlContanier.ConsultAlreadyReadMessage, params)), defaultSubscriber);
    }

    /**
     * Quick messages as strings.
     */
    @Override
    public void quickMessage(DefaultSubscriber<List<String>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.quickMessage(UrlContanier.quickMessage, params)), defaultSubscriber);
    }

    /**
     * Consult sessions.
     */
    @Override
    public void consultSessionList(DefaultSubscriber<List<MyConsultSessionListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.consultSessionList(UrlContanier.ConsultSessionList, params)), defaultSubscriber);
    }

    /**
     * A single blog topic.
     */
    @Override
    public void getOneBlogTopic(DefaultSubscriber<OneTopicResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getOneBlogTopic(UrlContanier.getOneBlogTopic, params)), defaultSubscriber);
    }

    /**
     * Delegates to service.getGoodsDteil with getGoodsDteil.
     */
    @Override
    public void getGoodsSpecsDetails(DefaultSubscriber<List<SportSouvenirGoodsDetailResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getGoodsDteil(UrlContanier.getGoodsDteil, params)), defaultSubscriber);
    }

    /**
     * Activity info through activeInfo5.
     */
    @Override
    public void activeInfoDetails(DefaultSubscriber<ActiveInfoDetails> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.activeInfoDetails(UrlContanier.activeInfo5, params)), defaultSubscriber);
    }

    /**
     * Leaves a team.
     */
    @Override
    public void userExitTeam(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.userExitTeam(UrlContanier.userExitTeam, params)), defaultSubscriber);
    }

    /**
     * activity_id and userId are passed as strings.
     */
    @Override
    public void joinCompeteFive(DefaultSubscriber<JoinCompeteFive> defaultSubscriber, String activity_id, String userId) {
        subscribe(base(service.joinCompeteFive(activity_id, userId)), defaultSubscriber);
    }

    /**
     * Health news as a list.
     */
    @Override
    public void getHealthNews(DefaultSubscriber<List<HealthIndexRankMsgResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getHealthNews(UrlContanier.getHealthNews, params)), defaultSubscriber);
    }

    /**
     * Uric-acid records as a list.
     */
    @Override
    public void getUricAcidData(DefaultSubscriber<List<AcidDataResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getUricAcidData(UrlContanier.URICACIDDATA, params)), defaultSubscriber);
    }

    /**
     * Confirms user data at addData.
     */
    @Override
    public void confirmationUserData(DefaultSubscriber<ConfirmationUserDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.confirmationUserData(UrlContanier.addData, params)), defaultSubscriber);
    }

    /**
     * userid is an int argument.
     */
    @Override
    public void worldClockCityList(DefaultSubscriber<List<WorldClockCity>> defaultSubscriber, int userid) {
        subscribe(base(service.worldClockCityList(UrlContanier.worldClockCityList, userid)), defaultSubscriber);
    }

    /**
     * Blog club ranking.
     */
    @Override
    public void blogClubRankList(DefaultSubscriber<BlogClubRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.blogClubRankList(UrlContanier.blogClubRankList, params)), defaultSubscriber);
    }

    /**
     * lastDate and day are int arguments.
     */
    @Override
    public void watchFunctionsNoData(DefaultSubscriber<WatchFunctionsNoResponse> defaultSubscriber, int lastDate, int day) {
        subscribe(base(service.watchFunctionsNoData(UrlContanier.watchFunctionsNoData, lastDate, day)), defaultSubscriber);
    }

    /**
     * Order detail through HttpResult.
     */
    @Override
    public void orderInfo(DefaultSubscriber<OrderDetailResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.orderInfo(UrlContanier.orderInfo, params)), defaultSubscriber);
    }

    /**
     * All orders.
     */
    @Override
    public void Orders(DefaultSubscriber<AllOrderResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.Orders(UrlContanier.Orders, params)), defaultSubscriber);
    }

    /**
     * Order operation, replying with MessageRespose like delCartGoods.
     */
    @Override
    public void operateOrder(DefaultSubscriber<MessageRespose> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.operateOrder(UrlContanier.operateOrder, params)), defaultSubscriber);
    }

    /**
     * Drainage icon.
     */
    @Override
    public void drainageIcon(DefaultSubscriber<DrainageIcon> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.drainageIcon(UrlContanier.drainageIcon, params)), defaultSubscriber);
    }

    /**
     * Cart coupons.
     */
    @Override
    public void getCarGoodsCoupon(DefaultSubscriber<List<CarGoodsCoupon>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getCarGoodsCoupon(UrlContanier.getCarGoodsCoupon, params)), defaultSubscriber);
    }

    /**
     * Invitation code.
     */
    @Override
    public void userInvitationCode(DefaultSubscriber<InvitationCodeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.userInvitationCode(UrlContanier.userInvitationCode, params)), defaultSubscriber);
    }

    /**
     * Latest medal.
     */
    @Override
    public void userMedalLastInfo(DefaultSubscriber<HomeMedalInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.userMedalLastInfo(UrlContanier.userMedalLastInfo, params)), defaultSubscriber);
    }

    /**
     * Heart day view takes a params map, unlike the oxygen views, which take ints.
     */
    @Override
    public void newHeartDayDetails(DefaultSubscriber<NewHeartDetailsResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newHeartDayDetails(UrlContanier.newHeartDayDetails, params)), defaultSubscriber);
    }

    /**
     * Heart week view.
     */
    @Override
    public void newHeartWeekDetails(DefaultSubscriber<NewHeartDetailsResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newHeartWeekDetails(UrlContanier.newHeartWeekDetails, params)), defaultSubscriber);
    }

    /**
     * Heart month view.
     */
    @Override
    public void newHeartMonthDetails(DefaultSubscriber<NewHeartDetailsResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newHeartMonthDetails(UrlContanier.newHeartMonthDetails, params)), defaultSubscriber);
    }

    /**
     * A single waypoint, the detail for passingPointList.
     */
    @Override
    public void passingPointDetail(DefaultSubscriber<SixPassingPointDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.passingPointDetail(UrlContanier.passingPointDetail, params)), defaultSubscriber);
    }

    /**
     * Builds the custom-food body on the calling thread and posts it to addCustomizefood.
     */
    @Override
    public void addCustomFoodData(DefaultSubscriber<UploadCustomFoodResponse> defaultSubscriber, Context context, Map<String, Object> map) {
        subscribe(list(service.addCustomFoodData(UrlContanier.addCustomizefood, RequestCreatUtils.getInstance().hashMapToBody(context, map))), defaultSubscriber);
    }

    /**
     * Claims coupons at provider as a list.
     */
    @Override
    public void receiveCoupon(DefaultSubscriber<List<ReceiveCoupon>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.receiveCoupon(UrlContanier.provider, params)), defaultSubscriber);
    }

    /**
     * Feedback picture; the reply type matches uploadFoodPic.
     */
    @Override
    public void uploadFeedbackPic(DefaultSubscriber<UploadFoodPicResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> params) {
        subscribe(list(service.uploadFeedbackPic(UrlContanier.upAbnormalImg, RequestCreatUtils.getInstance().hashMapToBody(mActivity, params))), defaultSubscriber);
    }

    /**
     * Claims coupons at newProvider, parsed like receiveCoupon.
     */
    @Override
    public void newProvider(DefaultSubscriber<List<ReceiveCoupon>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newProvider(UrlContanier.newProvider, params)), defaultSubscriber);
    }

    /**
     * Food picture posted to addPhoto.
     */
    @Override
    public void uploadFoodPic(DefaultSubscriber<UploadFoodPicResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> params) {
        subscribe(list(service.uploadFoodPic(UrlContanier.addPhoto, RequestCreatUtils.getInstance().hashMapToBody(mActivity, params))), defaultSubscriber);
    }

    /**
     * UserVipBody is sent as the body, as in the other vip calls.
     */
    @Override
    public void userVipInfo(DefaultSubscriber<UserVipInfoResponse> defaultSubscriber, UserVipBody body) {
        subscribe(base(service.userVipInfo(UrlContanier.userVipInfo, body)), defaultSubscriber);
    }

    /**
     * Vip packages as a list.
     */
    @Override
    public void userVipPackageDetails(DefaultSubscriber<List<UserVipPackageResponse>> defaultSubscriber, UserVipBody body) {
        subscribe(base(service.userVipPackageDetails(UrlContanier.userVipPackageDetails, body)), defaultSubscriber);
    }

    /**
     * Creates a vip payment order.
     */
    @Override
    public void userVipOrderCreatePay(DefaultSubscriber<VipOrderPayResponse> defaultSubscriber, UserVipBody body) {
        subscribe(base(service.userVipOrderCreatePay(UrlContanier.userVipOrderCreatePay, body)), defaultSubscriber);
    }

    /**
     * Queries a vip order.
     */
    @Override
    public void userVipOrderQuery(DefaultSubscriber<VipOrderQueryResponse> defaultSubscriber, UserVipBody body) {
        subscribe(base(service.userVipOrderQuery(UrlContanier.userVipOrderQuery, body)), defaultSubscriber);
    }

    /**
     * Clothing weight display; hideWeChatStep returns the same type.
     */
    @Override
    public void isShowClothingWeight(DefaultSubscriber<ClothingWeightShow> weightShowResponse, Map<String, Object> params) {
        subscribe(base(service.isShowClothingWeight(UrlContanier.isShowClothingWeight, params)), weightShowResponse);
    }

    /**
     * Hides steps, with the same reply type.
     */
    @Override
    public void hideWeChatStep(DefaultSubscriber<ClothingWeightShow> weightShowResponse, Map<String, Object> params) {
        subscribe(base(service.hideWeChatStep(UrlContanier.hideWeChatStep, params)), weightShowResponse);
    }

    /**
     * Version check through HttpResult.
     */
    @Override
    public void checkNewVersion(DefaultSubscriber<CheckNewVersionResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.checkNewVersion(UrlContanier.checkVersion, params)), defaultSubscriber);
    }

    /**
     * Walking vegetables.
     */
    @Override
    public void healthWalkingVegetableList(DefaultSubscriber<List<WalkingVegetableResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthWalkingVegetableList(UrlContanier.healthWalkingVegetableList, params)), defaultSubscriber);
    }

    /**
     * The payload is a list of Integer.
     */
    @Override
    public void healthWalkingPkCoinNum(DefaultSubscriber<List<Integer>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthWalkingPkCoinNum(UrlContanier.healthWalkingPkCoinNum, params)), defaultSubscriber);
    }

    /**
     * Daily sign data.
     */
    @Override
    public void getDailySign(DefaultSubscriber<GetDailySign> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getDailySign(UrlContanier.getDailySign, params)), defaultSubscriber);
    }

    /**
     * Health estimate count.
     */
    @Override
    public void getHealthEstimateNum(DefaultSubscriber<HealthEstimateNumBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getHealthEstimateNum(UrlContanier.GET_HEALTHTRAIN_HEALTHESTIMATENUM, params)), defaultSubscriber);
    }

    /**
     * userId, dateType and dayOrDate are int arguments.
     */
    @Override
    public void otherHealthInfo(DefaultSubscriber<OtherHealthInfoBean> callback, int userId, int dateType, int dayOrDate) {
        subscribe(base(service.otherHealthInfo(userId, dateType, dayOrDate)), callback);
    }

    /**
     * Hides a health index.
     */
    @Override
    public void otherHealthIndexHide(DefaultSubscriber<OtherHealthDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.otherHealthIndexHide(UrlContanier.otherHealthIndexHide, params)), defaultSubscriber);
    }

    /**
     * The int type is passed apart from params.
     */
    @Override
    public void getWriteOffAccount(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, int type, Map<String, Object> params) {
        subscribe(base(service.getWriteOffAccount(type, params)), defaultSubscriber);
    }

    /**
     * Day detail list.
     */
    @Override
    public void dayCfDetail(DefaultSubscriber<List<DayCfDetail>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.dayCfDetail(UrlContanier.DAY_CFDETAIL, params)), defaultSubscriber);
    }

    /**
     * More shop goods.
     */
    @Override
    public void shopGoodsMore(DefaultSubscriber<List<ShoppingGoodsMoreResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shopGoodsMore(UrlContanier.shopGoodsMore, params)), defaultSubscriber);
    }

    /**
     * Weight index through HttpResult.
     */
    @Override
    public void getWeightMagIndex(DefaultSubscriber<WeightMagIndexResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getWeightMagIndex(UrlContanier.WEIGHT_MAG_INDEX, params)), defaultSubscriber);
    }

    /**
     * Whether the farm is open.
     */
    @Override
    public void checkIsOpenFarm(DefaultSubscriber<CheckIsOpenFarmResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.checkIsOpenFarm(UrlContanier.isOpenFarm, params)), defaultSubscriber);
    }

    /**
     * Deletes cart goods, replying with MessageRespose.
     */
    @Override
    public void delCartGoods(DefaultSubscriber<MessageRespose> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.delCartGoods(UrlContanier.delCartGoods, params)), defaultSubscriber);
    }

    /**
     * Confirms a time.
     */
    @Override
    public void confirmTime(DefaultSubscriber<ConfirmTime> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.confirmTime(UrlContanier.confirmTime, params)), defaultSubscriber);
    }

    /**
     * Delegates to service.getTrackData with uploadTrack.
     */
    @Override
    public void getTrackData(DefaultSubscriber<ClubTrackDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getTrackData(UrlContanier.uploadTrack, params)), defaultSubscriber);
    }

    /**
     * Activity page config.
     */
    @Override
    public void activePageConfig(DefaultSubscriber<List<ActivePageConfig>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.activePageConfig(UrlContanier.activePageConfig, params)), defaultSubscriber);
    }

    /**
     * Whether an article is collected.
     */
    @Override
    public void isCollectEssay(DefaultSubscriber<IsCollectEssayResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.isCollectEssay(UrlContanier.isCollectEssay, params)), defaultSubscriber);
    }

    /**
     * Toggles a trend collection.
     */
    @Override
    public void trendCollectOrCancel(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.trendCollectOrCancel(UrlContanier.trendCollectOrCancel, params)), defaultSubscriber);
    }

    /**
     * Collected trends.
     */
    @Override
    public void collectTrendList(DefaultSubscriber<List<TrendCollectResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.collectTrendList(UrlContanier.collectTrendList, params)), defaultSubscriber);
    }

    /**
     * Starts a PK.
     */
    @Override
    public void startPk(DefaultSubscriber<StartPkResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.startPk(UrlContanier.STARTPK, params)), defaultSubscriber);
    }

    /**
     * New activity page.
     */
    @Override
    public void newActivePage(DefaultSubscriber<NewActivePageResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.newActivePage(UrlContanier.NewActivePage, params)), defaultSubscriber);
    }

    /**
     * Task lottery state.
     */
    @Override
    public void taskLottState(DefaultSubscriber<TaskLottState> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.taskLottState(UrlContanier.taskLottState, params)), defaultSubscriber);
    }

    /**
     * Sport payment form, parsed like dayActivePayment.
     */
    @Override
    public void sportInfoFormPay(DefaultSubscriber<List<DayActivePayment>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sportInfoFormPay(UrlContanier.sportInfoFormPay, params)), defaultSubscriber);
    }

    /**
     * Task answer.
     */
    @Override
    public void showTaskAnswer(DefaultSubscriber<ShowAnswerResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.showTaskAnswer(UrlContanier.showTaskAnswer, params)), defaultSubscriber);
    }

    /**
     * Short questions.
     */
    @Override
    public void shortQuestionNew(DefaultSubscriber<List<ShortQuestionNewResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shortQuestionNew(UrlContanier.shortQuestionNew, params)), defaultSubscriber);
    }

    /**
     * Short answer.
     */
    @Override
    public void shortAnswer(DefaultSubscriber<ShortAnswerResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shortAnswer(UrlContanier.shortAnswer, params)), defaultSubscriber);
    }

    /**
     * The int type is passed apart from params; SetDisturb writes the same setting.
     */
    @Override
    public void GetDisturb(DefaultSubscriber<List<String>> defaultSubscriber, int type, Map<String, Object> params) {
        subscribe(base(service.GetDisturb(type, params)), defaultSubscriber);
    }

    /**
     * Short question display.
     */
    @Override
    public void shortSeeQuestionShow(DefaultSubscriber<List<ShortSeeQuestionShowResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.shortSeeQuestionShow(UrlContanier.shortSeeQuestionShow, params)), defaultSubscriber);
    }

    /**
     * Activity customers.
     */
    @Override
    public void ActivityCustList(DefaultSubscriber<List<CustListResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.ActivityCustList(UrlContanier.ActivityCustList, params)), defaultSubscriber);
    }

    /**
     * Edits an activity customer.
     */
    @Override
    public void editActivityCust(DefaultSubscriber<EditCustResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.editActivityCust(UrlContanier.editActivityCust, params)), defaultSubscriber);
    }

    /**
     * Custom competitions.
     */
    @Override
    public void customCompeteList(DefaultSubscriber<List<CustomCompeteStatusResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.customCompeteList(UrlContanier.customCompeteList, params)), defaultSubscriber);
    }

    /**
     * Club activity data through HttpResult.
     */
    @Override
    public void getClubActivityData(DefaultSubscriber<ClubActivityDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubActivityData(UrlContanier.GetActivity, params)), defaultSubscriber);
    }

    /**
     * Club area search.
     */
    @Override
    public void getClubSearchAreaData(DefaultSubscriber<ClubSearchAreaDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubSearchAreaData(UrlContanier.SearchClubPlace, params)), defaultSubscriber);
    }

    /**
     * Offline activity info.
     */
    @Override
    public void getClubActivityInfoData(DefaultSubscriber<ClubActivityInfoDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubActivityInfoData(UrlContanier.GetoffActiveInfo, params)), defaultSubscriber);
    }

    /**
     * Club recommendations.
     */
    @Override
    public void getClubRecommendData(DefaultSubscriber<ClubRecommendDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubRecommendData(UrlContanier.ClubRecommend, params)), defaultSubscriber);
    }

    /**
     * Nearby club areas.
     */
    @Override
    public void getClubNearbyAreaData(DefaultSubscriber<ClubNearbyAreaDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubNearbyAreaData(UrlContanier.GetClubNearPlace, params)), defaultSubscriber);
    }

    /**
     * Nearby club activities.
     */
    @Override
    public void getClubNearbyData(DefaultSubscriber<ClubNearbyDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubNearbyData(UrlContanier.GetClubNearActive, params)), defaultSubscriber);
    }

    /**
     * The user's club activities.
     */
    @Override
    public void getClubMyActivityData(DefaultSubscriber<ClubMyActivityDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubMyActivityData(UrlContanier.GetUserActive, params)), defaultSubscriber);
    }

    /**
     * Club billboard.
     */
    @Override
    public void getClubBillboardData(DefaultSubscriber<ClubBillboardDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubBillboardData(UrlContanier.GetBillboard, params)), defaultSubscriber);
    }

    /**
     * Club billboard types.
     */
    @Override
    public void getClubBillboardType(DefaultSubscriber<ClubBillboardTypeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubBillboardType(UrlContanier.GetBillboardType, params)), defaultSubscriber);
    }

    /**
     * Club activity members.
     */
    @Override
    public void getClubActivityMemberData(DefaultSubscriber<ClubActivityMemberDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getClubActivityMemberData(UrlContanier.GetActiveUser, params)), defaultSubscriber);
    }

    /**
     * Live broadcast data.
     */
    @Override
    public void getDirectBroadcastData(DefaultSubscriber<DirectBroadcastDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getDirectBroadcastData(UrlContanier.GetDirectBroadcast, params)), defaultSubscriber);
    }

    /**
     * Bullet-screen list.
     */
    @Override
    public void bulletScreenIndex(DefaultSubscriber<List<BulletDataResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.bulletScreenIndex(UrlContanier.bulletScreenIndex, params)), defaultSubscriber);
    }

    /**
     * Adds a bullet-screen entry.
     */
    @Override
    public void bulletScreenAdd(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.bulletScreenAdd(UrlContanier.bulletScreenAdd, params)), defaultSubscriber);
    }

    /**
     * Club activity check-in.
     */
    @Override
    public void ClubActivityCheckIn(DefaultSubscriber<ClubActivityCheckInResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.ClubActivityCheckIn(UrlContanier.CheckIn, params)), defaultSubscriber);
    }

    /**
     * URL, params and userId are all passed separately.
     */
    @Override
    public void getUserActiveData(DefaultSubscriber<UserActiveDataResponse> defaultSubscriber, Map<String, Object> params, String userId) {
        subscribe(base(service.getUserActiveData(UrlContanier.getUserActiveData, params, userId)), defaultSubscriber);
    }

    /**
     * The payload is a String.
     */
    @Override
    public void submitMediaContribute(DefaultSubscriber<String> defaultSubscriber, HashMap<String, RequestBody> map) {
        subscribe(base(service.submitMediaContribute(UrlContanier.submitMediaContribute, map)), defaultSubscriber);
    }

    /**
     * Step-rank banner detail.
     */
    @Override
    public void stepRankBannerDetail(DefaultSubscriber<RenownMedalDetailResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.stepRankBannerDetail(UrlContanier.stepRankBannerDetail, params)), defaultSubscriber);
    }

    /**
     * Activity theme rules.
     */
    @Override
    public void getActiveThemeRule(DefaultSubscriber<ActiveThemeRuleResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActiveThemeRule(UrlContanier.getActiveThemeRule, params)), defaultSubscriber);
    }

    /**
     * Sends a blog report.
     */
    @Override
    public void sendReportRequest(DefaultSubscriber<List<SendReportResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.sendReportRequest(UrlContanier.blogReport, params)), defaultSubscriber);
    }

    /**
     * Confirm status, with the element type shared with setConfirmGender.
     */
    @Override
    public void getConfirmStatus(DefaultSubscriber<List<ConfirmGenderResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getConfirmStatus(UrlContanier.GENDERSTATUS, params)), defaultSubscriber);
    }

    /**
     * Makes plans.
     */
    @Override
    public void makePlans(DefaultSubscriber<MakePlansResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.makePlans(UrlContanier.makePlans, params)), defaultSubscriber);
    }

    /**
     * Health rank; getIndexRanking, editHealthRank and addLikeFriends are related.
     */
    @Override
    public void getHealthRank(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getHealthRank(UrlContanier.getHealthRank, params)), defaultSubscriber);
    }

    /**
     * Index ranking by date.
     */
    @Override
    public void getIndexRanking(DefaultSubscriber<HealthRankDateResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getIndexRanking(UrlContanier.getIndexRanking, params)), defaultSubscriber);
    }

    /**
     * Edits the health rank.
     */
    @Override
    public void editHealthRank(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.editHealthRank(UrlContanier.editHealthRank, params)), defaultSubscriber);
    }

    /**
     * Likes friends.
     */
    @Override
    public void addLikeFriends(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.addLikeFriends(UrlContanier.addLikeFriends, params)), defaultSubscriber);
    }

    /**
     * Builds the group body on the calling thread.
     */
    @Override
    public void createGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Context mActivity, HashMap<String, Object> params) {
        subscribe(base(service.createGroup(UrlContanier.createGroup, RequestCreatUtils.getInstance().hashMapToBody(mActivity, params))), defaultSubscriber);
    }

    /**
     * QR code parameters.
     */
    @Override
    public void qrCodePara(DefaultSubscriber<List<QrCodePara>> callback, Map<String, Object> params) {
        subscribe(base(service.qrCodePara(UrlContanier.qrCodePara, params)), callback);
    }

    /**
     * Sends AiHealthSuggestedBody.
     */
    @Override
    public void aiHealthSuggested(DefaultSubscriber<AiHealthSuggestedResponse> callback, AiHealthSuggestedBody body) {
        subscribe(base(service.aiHealthSuggested(UrlContanier.aiHealthSuggested, body)), callback);
    }

    /**
     * Sleep news list through HttpResult.
     */
    @Override
    public void getSleepNewList(DefaultSubscriber<ArticleListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getSleepNewList(UrlContanier.sleepNewList, params)), defaultSubscriber);
    }

    /**
     * Sends AiHealthTalkBody.
     */
    @Override
    public void aiHealthAssistantHome(DefaultSubscriber<AiHealthTalkResponse> defaultSubscriber, AiHealthTalkBody body) {
        subscribe(base(service.aiHealthAssistantHome(UrlContanier.aiHealthAssistantHome, body)), defaultSubscriber);
    }

    /**
     * Behaviour index trend.
     */
    @Override
    public void getBehaviorIndexTrend(DefaultSubscriber<List<BehaviorIndexTrendResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBehaviorIndexTrend(UrlContanier.health_behavior_trend, params)), defaultSubscriber);
    }

    /**
     * AI health record.
     */
    @Override
    public void aiHealthRecord(DefaultSubscriber<AiHealthInfoResponse> callback, AiHealthTalkBody body) {
        subscribe(base(service.aiHealthRecord(UrlContanier.aiHealthRecord, body)), callback);
    }

    /**
     * AI health history.
     */
    @Override
    public void aiHealthHistory(DefaultSubscriber<AiHealthHistoryResponse> callback, AiHealthTalkBody body) {
        subscribe(base(service.aiHealthHistory(UrlContanier.aiHealthHistory, body)), callback);
    }

    /**
     * Starts the AI health assistant.
     */
    @Override
    public void aiHealthStartAi(DefaultSubscriber<AiHealthStartResponse> callback, AiHealthTalkBody body) {
        subscribe(base(service.aiHealthStartAi(UrlContanier.aiHealthStartAi, body)), callback);
    }

    /**
     * Sends AiHealthSessionBody to close a session.
     */
    @Override
    public void aiHealthCloseSession(DefaultSubscriber<AiHealthCloseSessionResponse> callback, AiHealthSessionBody body) {
        subscribe(base(service.aiHealthCloseSession(UrlContanier.aiHealthCloseSession, body)), callback);
    }

    /**
     * Session status.
     */
    @Override
    public void aiHealthSessionStatus(DefaultSubscriber<AiHealthSessionResponse> callback, AiHealthSessionBody body) {
        subscribe(base(service.aiHealthSessionStatus(UrlContanier.aiHealthSessionStatus, body)), callback);
    }

    /**
     * Takes no arguments besides the subscriber.
     */
    @Override
    public void loginUserNumber(DefaultSubscriber<LoginUserNumber> callback) {
        subscribe(base(service.loginUserNumber()), callback);
    }

    /**
     * Binds a phone number through updatemobile.
     */
    @Override
    public void BindingPhoneNum(DefaultSubscriber<BindingPhoneNumResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.BindingPhoneNum(UrlContanier.updatemobile, params)), defaultSubscriber);
    }

    /**
     * Confirms personal signup info.
     */
    @Override
    public void PersonSignInfoConfirm(DefaultSubscriber<PersonalInfoConfirmResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.PersonSignInfoConfirm(UrlContanier.PersonSignInfoConfirm, params)), defaultSubscriber);
    }

    /**
     * Serialises the request with GSON.
     */
    @Override
    public void Register(DefaultSubscriber<RegisterResponse> defaultSubscriber, RegisterRequest request) {
        subscribe(list(service.Register(GSON.toJson(request))), defaultSubscriber);
    }

    /**
     * params and body are bound separately.
     */
    @Override
    public void SetDisturb(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> body) {
        subscribe(base(service.SetDisturb(params, body)), defaultSubscriber);
    }

    /**
     * HEALTHTRAIN_INDEX through BaseResult, unlike getTrainIndex.
     */
    @Override
    public void TrainIndex(DefaultSubscriber<TrainData> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.TrainIndex(UrlContanier.HEALTHTRAIN_INDEX, params)), defaultSubscriber);
    }

    /**
     * Raw reply: the subscriber must check WriteBlogResponse itself.
     */
    @Override
    public void WriteBlog(DefaultSubscriber<WriteBlogResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(service.WriteBlog(UrlContanier.WriteBlog, params), defaultSubscriber);
    }

    /**
     * Six activity index.
     */
    @Override
    public void active6Idex(DefaultSubscriber<Active6Idex> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.active6Idex(UrlContanier.Active6Idex, params)), defaultSubscriber);
    }

    /**
     * Activity users.
     */
    @Override
    public void activeUsers(DefaultSubscriber<List<ActiveUsersResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.activeUsers(UrlContanier.ACTIVEUSERS, params)), defaultSubscriber);
    }

    /**
     * Recommended activities.
     */
    @Override
    public void activitiesRecommendList(DefaultSubscriber<List<ActivitiesRecommendResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.activitiesRecommendList(UrlContanier.activitiesRecommendList, params)), defaultSubscriber);
    }

    /**
     * Activity signup.
     */
    @Override
    public void activitiesSignup(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.activitiesSignup(UrlContanier.activitiesSignup, params)), defaultSubscriber);
    }

    /**
     * Advert recommendation.
     */
    @Override
    public void advertRecommend(DefaultSubscriber<AdvertRecommendBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.advertRecommend(UrlContanier.advertRecommend, params)), defaultSubscriber);
    }

    /**
     * Squat completion.
     */
    @Override
    public void aiSquatComplete(DefaultSubscriber<AiSquatCompleteResponse> callback, AiSquatCompleteBody body) {
        subscribe(base(service.aiSquatComplete(UrlContanier.aiSquatComplete, body)), callback);
    }

    /**
     * Squat history.
     */
    @Override
    public void aiSquatHistory(DefaultSubscriber<AiSquatHistoryResponse> callback, AiSquatHistoryBody body) {
        subscribe(base(service.aiSquatHistory(UrlContanier.aiSquatHistory, body)), callback);
    }

    /**
     * Squat home, sending AiSquatRankBody.
     */
    @Override
    public void aiSquatHome(DefaultSubscriber<AiSquatHomeResponse> callback, AiSquatRankBody body) {
        subscribe(base(service.aiSquatHome(UrlContanier.aiSquatHome, body)), callback);
    }

    /**
     * Squat like.
     */
    @Override
    public void aiSquatLike(DefaultSubscriber<AiSquatUpdateResponse> callback, AiSquatLikeBody body) {
        subscribe(base(service.aiSquatLike(UrlContanier.aiSquatLike, body)), callback);
    }

    /**
     * Squat ranking.
     */
    @Override
    public void aiSquatRanking(DefaultSubscriber<AiSquatRankResponse> callback, AiSquatRankBody body) {
        subscribe(base(service.aiSquatRanking(UrlContanier.aiSquatRanking, body)), callback);
    }

    /**
     * Updates the squat goal, sending AiSquatCompleteBody.
     */
    @Override
    public void aiSquatUpdateGoal(DefaultSubscriber<AiSquatUpdateResponse> callback, AiSquatCompleteBody body) {
        subscribe(base(service.aiSquatUpdateGoal(UrlContanier.aiSquatUpdateGoal, body)), callback);
    }

    /**
     * Upload keyed by deviceId with the data as a string.
     */
    @Override
    public void bloodDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data) {
        subscribe(base(service.bloodDataUpload(deviceId, data)), defaultSubscriber);
    }

    /**
     * Download keyed by deviceID.
     */
    @Override
    public void bloodDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID) {
        subscribe(base(service.bloodDownLoad(deviceID)), defaultSubscriber);
    }

    /**
     * params and body are bound separately.
     */
    @Override
    public void changePassword(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> body) {
        subscribe(base(service.changePassword(params, body)), defaultSubscriber);
    }

    /**
     * Commits an order through HttpResult.
     */
    @Override
    public void commitOrder(DefaultSubscriber<SubmitOrderResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.commitOrder(UrlContanier.commitOrder, params)), defaultSubscriber);
    }

    /**
     * Coupon detail.
     */
    @Override
    public void couponInfo(DefaultSubscriber<couponDetail> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.couponInfo(UrlContanier.couponInfo, params)), defaultSubscriber);
    }

    /**
     * Daily sign images.
     */
    @Override
    public void dailySignImgList(DefaultSubscriber<List<DailySignImgList>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.dailySignImgList(UrlContanier.dailySignImgList, params)), defaultSubscriber);
    }

    /**
     * Deletes a user dial.
     */
    @Override
    public void delUserDial(DefaultSubscriber<DelUserDial> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.delUserDial(UrlContanier.delUserDial, params)), defaultSubscriber);
    }

    /**
     * Dissolves a group.
     */
    @Override
    public void dissoluGroup(DefaultSubscriber<DissoluGroup> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.dissoluGroup(UrlContanier.dissoluGroup, params)), defaultSubscriber);
    }

    /**
     * Downloads a dial.
     */
    @Override
    public void downDial(DefaultSubscriber<DownDial> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.downDial(UrlContanier.downDial, params)), defaultSubscriber);
    }

    /**
     * value is passed as a string.
     */
    @Override
    public void downExpressionList(DefaultSubscriber<ShopExpressionResponse> defaultSubscriber, String value) {
        subscribe(base(service.downExpressionList(UrlContanier.expressionlist, value)), defaultSubscriber);
    }

    /**
     * Dial existence check.
     */
    @Override
    public void exist(DefaultSubscriber<Exist> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.exist(UrlContanier.exist, params)), defaultSubscriber);
    }

    /**
     * A different constant and type from getActiveSignUp.
     */
    @Override
    public void getActiveSignUp1(DefaultSubscriber<List<GetActiveSignUp>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getActiveSignUp1(UrlContanier.getActiveSignUp, params)), defaultSubscriber);
    }

    /**
     * Blog topics.
     */
    @Override
    public void getBlogTopicList(DefaultSubscriber<TopicListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBlogTopicList(UrlContanier.getBlogTopicList, params)), defaultSubscriber);
    }

    /**
     * Blood user info.
     */
    @Override
    public void getBloodUserInfo(DefaultSubscriber<List<BloodUserInfo>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getBloodUserInfo(UrlContanier.HEALTH_BLOOD_USER_INFO, params)), defaultSubscriber);
    }

    /**
     * Delegates to service.getFoodData with dayDietInfo.
     */
    @Override
    public void getFoodData(DefaultSubscriber<GetFoodDataResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getFoodData(UrlContanier.dayDietInfo, params)), defaultSubscriber);
    }

    /**
     * Reuses getDeviceUpgradeInfo with GET_HEART_WATCH.
     */
    @Override
    public void getHeartWatch(DefaultSubscriber<DeviceUpgradeInfoResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.getDeviceUpgradeInfo(UrlContanier.GET_HEART_WATCH, params)), defaultSubscriber);
    }

    /**
     * Raw reply; the int type is passed apart from params.
     */
    @Override
    public void getIsCancellation(DefaultSubscriber<IsCancellationResponse> defaultSubscriber, int type, Map<String, Object> params) {
        subscribe(service.getIsCancellation(type, params), defaultSubscriber);
    }

    /**
     * Parsed into TempDelete.
     */
    @Override
    public void getIsFriend(DefaultSubscriber<TempDelete> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getIsFriend(UrlContanier.getIsFriend, params)), defaultSubscriber);
    }

    /**
     * The user's actions.
     */
    @Override
    public void getMyActions(DefaultSubscriber<MyActionResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getMyActions(UrlContanier.getMyActions, params)), defaultSubscriber);
    }

    /**
     * Feedback list.
     */
    @Override
    public void getMyFeedbackList(DefaultSubscriber<MyFeedbackListResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.getMyFeedbackList(UrlContanier.GET_MY_FEEDBACK_LIST, params)), defaultSubscriber);
    }

    /**
     * Upload keyed by deviceId.
     */
    @Override
    public void hba1cDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data) {
        subscribe(base(service.hba1cDataUpload(deviceId, data)), defaultSubscriber);
    }

    /**
     * Download keyed by deviceID.
     */
    @Override
    public void hba1cDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID) {
        subscribe(base(service.hba1cDownLoad(deviceID)), defaultSubscriber);
    }

    /**
     * Coin balance.
     */
    @Override
    public void healthCoinBalance(DefaultSubscriber<HealthCoinBalanceResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthCoinBalance(UrlContanier.HEALTH_COIN_BALANCE, params)), defaultSubscriber);
    }

    /**
     * Coin deduction.
     */
    @Override
    public void healthCoinDeduct(DefaultSubscriber<HealthCoinDeductResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthCoinDeduct(UrlContanier.HEALTH_COIN_DEDUCT, params)), defaultSubscriber);
    }

    /**
     * Walking PK messages.
     */
    @Override
    public void healthWalkingPkMessage(DefaultSubscriber<List<WalkingPkMessageResponse>> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.healthWalkingPkMessage(UrlContanier.healthWalkingPkMessage, params)), defaultSubscriber);
    }

    /**
     * Sport prescription history.
     */
    @Override
    public void historySportPrescribe(DefaultSubscriber<HistoryPrescribeBean> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.historySportPrescribe(UrlContanier.historySportPrescribe, params)), defaultSubscriber);
    }

    /**
     * Serialises LoginRequest with GSON and unwraps the HttpResult envelope.
     */
    @Override
    public void login(DefaultSubscriber<LoginResponse> defaultSubscriber, LoginRequest request) {
        subscribe(list(service.login(GSON.toJson(request))), defaultSubscriber);
    }

    /**
     * Member profile.
     */
    @Override
    public void memberProfileNew(DefaultSubscriber<MemberProfileNew> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.memberProfileNew(UrlContanier.MemberProfileNew, params)), defaultSubscriber);
    }

    /**
     * Message-board type.
     */
    @Override
    public void messageBoardBelongTo(DefaultSubscriber<MessageBoardTypeResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.messageBoardBelongTo(UrlContanier.messageBoardBelongTo, params)), defaultSubscriber);
    }

    /**
     * Shares service.monthAndYear with metWatchMonth.
     */
    @Override
    public void metWatchCalendar(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.monthAndYear(UrlContanier.metWatchMonth, params)), defaultSubscriber);
    }

    /**
     * Download keyed by deviceID.
     */
    @Override
    public void otherScreenDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID) {
        subscribe(base(service.otherScreenDownLoad(deviceID)), defaultSubscriber);
    }

    /**
     * Passes a fixed literal as the first argument, with the data string second.
     */
    @Override
    public void otherUploadData(DefaultSubscriber<OtherUploadDataBean> defaultSubscriber, String data) {
        subscribe(list(service.otherUploadData("OtherUploadData", data)), defaultSubscriber);
    }

    /**
     * A single PayCommitOrderResponse through HttpResult.
     */
    @Override
    public void payCommitOrder(DefaultSubscriber<PayCommitOrderResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.payCommitOrder(UrlContanier.pay_commitOrder, params)), defaultSubscriber);
    }

    /**
     * Receives an award.
     */
    @Override
    public void receiveAward(DefaultSubscriber<ReceiveAward> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.receiveAward(UrlContanier.receiveAward, params)), defaultSubscriber);
    }

    /**
     * Sends a verification code through sendvercode.
     */
    @Override
    public void sendVerificationCode(DefaultSubscriber<GetVerResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.sendVerificationCode(UrlContanier.sendvercode, params)), defaultSubscriber);
    }

    /**
     * Sets the default address, replying with AddAddressResponse.
     */
    @Override
    public void setDefaultAddress(DefaultSubscriber<AddAddressResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(list(service.setDefaultAddress(UrlContanier.setDefaultAddress, params)), defaultSubscriber);
    }

    /**
     * Friend step ranking.
     */
    @Override
    public void stepFriendRanking(DefaultSubscriber<StepFriendRankResponse> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.stepFriendRanking(UrlContanier.stepFriendRanking, params)), defaultSubscriber);
    }

    /**
     * Builds the dial body on the calling thread.
     */
    @Override
    public void upUserDial(DefaultSubscriber<UpUserDial> defaultSubscriber, Context context, HashMap<String, Object> params) {
        subscribe(base(service.upUserDial(UrlContanier.upUserDial, RequestCreatUtils.getInstance().hashMapToBody(context, params))), defaultSubscriber);
    }

    /**
     * Point arrival info.
     */
    @Override
    public void upointArriveInfo(DefaultSubscriber<UpointArriveInfo> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.upointArriveInfo(UrlContanier.upointArriveInfo, params)), defaultSubscriber);
    }

    /**
     * Uses a dial.
     */
    @Override
    public void useDial(DefaultSubscriber<UseDial> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.useDial(UrlContanier.useDial, params)), defaultSubscriber);
    }

    /**
     * The user's dial list.
     */
    @Override
    public void userDialList(DefaultSubscriber<UserDialList> defaultSubscriber, Map<String, Object> params) {
        subscribe(base(service.userDialList(UrlContanier.userDialList, params)), defaultSubscriber);
    }
}
