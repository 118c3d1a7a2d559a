/*
 * Declares the contract for the client's request operations. Each method takes a DefaultSubscriber
 * typed to the result class first, then the call's inputs. Every method except downloadFile
 * returns void, so results and failures can reach the caller only through that subscriber. Most
 * inputs are a Map<String, Object> of named fields; others are typed request bodies, separate ints
 * or Strings, a Context plus a HashMap, or OkHttp multipart pieces. No shared state or required
 * call order is declared here, so any sequencing belongs to implementations and callers.
 */
package com.lorrero.dascom.lib_http.api;

import com.lorrero.dascom.module_health.ai_health.AiHealthCloseSessionResponse;
import com.lorrero.dascom.module_health.ai_health.AiHealthSuggestedResponse;
import android.content.Context;

import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPtShortDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepTwDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;
import com.lorrero.dascom.lib_db.entity.WalkingState;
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
import com.lorrero.dascom.lib_http.response.ShopCarResponse;
import com.lorrero.dascom.lib_http.response.ShopCarResponse2;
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
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataRequest;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataResponse;

import io.reactivex.rxjava3.subscribers.DefaultSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Callers depend only on these signatures; transport details belong to the implementation. A
 * DefaultSubscriber accepts a single upstream subscription, and RxJava cancels a second one and
 * reports it as a protocol violation. If an implementation subscribes the passed object directly,
 * pass a new subscriber to each call rather than reusing one. The Map<String, Object> inputs are
 * not checked by the compiler for key names or value types, so a misspelled key or a wrongly typed
 * value only shows up at run time.
 */
public interface Api {

    /**
     * The subscriber is typed to EmptyResponse, and the params map is the only input, so every
     * field the call needs must be in the map before calling.
     */
    void dataStatistics(DefaultSubscriber<EmptyResponse> subscriber, Map<String, Object> params);

    /**
     * The result is a List<VideoInfo>, so the subscriber should handle an empty list as well as
     * onError.
     */
    void getVideoData(DefaultSubscriber<List<VideoInfo>> subscriber, Map<String, Object> params);

    /**
     * The result type comes from the push response package; the token and any other fields go in
     * params, because there is no separate token argument.
     */
    void uploadUserPushToken(DefaultSubscriber<UploadUserPushToken> subscriber, Map<String, Object> params);

    /**
     * Most calls from here to getTrainIndex use result types from the train package. All of them
     * share the subscriber-then-params shape.
     */
    void getClockIn(DefaultSubscriber<ClockIn> defaultSubscriber, Map<String, Object> params);

    /**
     * Despite the plural name, the result is one MyCourseInfo object rather than a List, so any
     * collection lives inside that type.
     */
    void getMyClasses(DefaultSubscriber<MyCourseInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * CourseList arrives as one object, not as a List wrapper. Its entries are read from inside
     * that type.
     */
    void getCourseList(DefaultSubscriber<CourseList> defaultSubscriber, Map<String, Object> params);

    /**
     * Like getCourseList, this yields one CampList object rather than a java.util.List.
     */
    void getCampList(DefaultSubscriber<CampList> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CampDetail, while the next method yields CampDetailData. The two subscribers are not
     * interchangeable, even though the method names differ only by a suffix.
     */
    void getCampDetail(DefaultSubscriber<CampDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * Paired with getCampDetail but typed to CampDetailData. Passing a subscriber built for
     * CampDetail here does not compile.
     */
    void getCampDetailData(DefaultSubscriber<CampDetailData> defaultSubscriber, Map<String, Object> params);

    /**
     * The result type is CustomizInfo, spelled as the class is declared in the train package.
     */
    void getCustomizInfo(DefaultSubscriber<CustomizInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * getCampIntroduction, getCourseIntroduction and getActionIntroduction share a naming pattern,
     * but each has its own result class, so their subscribers cannot be swapped.
     */
    void getCampIntroduction(DefaultSubscriber<CampIntroduction> defaultSubscriber, Map<String, Object> params);

    /**
     * Typed to CourseIntroduction. The inputs, like those of its two neighbours, travel only in
     * params.
     */
    void getCourseIntroduction(DefaultSubscriber<CourseIntroduction> defaultSubscriber, Map<String, Object> params);

    /**
     * The result class is ActionIntrodutionInfo, spelled as declared, and the method name spells
     * it differently. Search by the class name when tracing uses.
     */
    void getActionIntroduction(DefaultSubscriber<ActionIntrodutionInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * A cancel operation whose result is a List<CancelCampCustomize>. A caller that only needs to
     * know it succeeded still receives a list, which may be empty.
     */
    void cancelCampCustomize(DefaultSubscriber<List<CancelCampCustomize>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a single ReCustomizationResponse. Together with cancelCampCustomize, it is one of two
     * customization-changing calls in this group.
     */
    void reCustomization(DefaultSubscriber<ReCustomizationResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Unlike the surrounding calls, the result type here comes from the top-level response
     * package. It is delivered as a List of tips.
     */
    void getCustomizeTip(DefaultSubscriber<List<CustomizeTipResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * uploadProgress and getPubResources both yield PubResInfo, so one subscriber class can serve
     * either call. Only the params contents tell the two apart.
     */
    void uploadProgress(DefaultSubscriber<PubResInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares PubResInfo with uploadProgress. A caller reusing a subscriber implementation across
     * both must not assume which call produced a given result.
     */
    void getPubResources(DefaultSubscriber<PubResInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * This is not TrainIndex near the end of the interface: that method yields TrainData, while
     * this one yields the TrainIndex class.
     */
    void getTrainIndex(DefaultSubscriber<TrainIndex> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<HeightInfo> from the device package. Inputs go only through params.
     */
    void heightInfo(DefaultSubscriber<List<HeightInfo>> defaultSubscriber, Map<String, Object> params);

    /**
     * An upload whose result is a List<UploadWeightResponse>, not a single acknowledgement, so a
     * caller must read the list to inspect the outcome.
     */
    void uploadWeight(DefaultSubscriber<List<UploadWeightResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The user id is a separate trailing String rather than a params entry, so callers must fill
     * that slot as well as building the map. The result is a List<DietWeightResponse>.
     */
    void getWeight(DefaultSubscriber<List<DietWeightResponse>> defaultSubscriber, Map<String, Object> params,String userId);

    /**
     * Yields SetGoalWeightResponse. The goal value goes into params, because there is no typed
     * argument for it.
     */
    void setGoalWeight(DefaultSubscriber<SetGoalWeightResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DeleteWeightResponse. Which record to delete is given only by the params map.
     */
    void deleteWeight(DefaultSubscriber<DeleteWeightResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Typed to PhpWeightManage, a different class from the WeightManage returned by weightManage,
     * although both come from the health package.
     */
    void phpWeightManage(DefaultSubscriber<PhpWeightManage> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields Card. cardShowImg and cardOrder are the related calls, each with its own result type.
     */
    void card(DefaultSubscriber<Card> defaultSubscriber, Map<String, Object> params);

    /**
     * Result class CardShowImg comes from the mine package, not the health package where Card and
     * CardOrder live.
     */
    void cardShowImg(DefaultSubscriber<CardShowImg> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ZoneActivitiesMoreResponse. It is a separate type from the ZoneHomeInfo returned by
     * the two zone home calls that follow.
     */
    void zoneActivitiesMore(DefaultSubscriber<ZoneActivitiesMoreResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * zoneSpecialHomeInfo and zoneHomeInfo both yield ZoneHomeInfo, so one subscriber type serves
     * both, and only params differ.
     */
    void zoneSpecialHomeInfo(DefaultSubscriber<ZoneHomeInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares ZoneHomeInfo with zoneSpecialHomeInfo.
     */
    void zoneHomeInfo(DefaultSubscriber<ZoneHomeInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CardOrder from the health package, separate from Card and CardShowImg.
     */
    void cardOrder(DefaultSubscriber<CardOrder> defaultSubscriber, Map<String, Object> params);

    /**
     * Typed to CommonResponse, one of the many calls that share that general result class.
     */
    void readModelDetail(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a List<PayCommitOrderResponse>. getActiveCommitOrder returns the same List type,
     * while payCommitOrder returns a single PayCommitOrderResponse, so subscribers for these three
     * are not all interchangeable.
     */
    void sportCommitOrder(DefaultSubscriber<List<PayCommitOrderResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields PayIndexResponse from params only.
     */
    void payIndex(DefaultSubscriber<PayIndexResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes two Map<String, Object> arguments, params then body. Swapping them still compiles, so
     * argument order must be checked by eye. getVerifyCode, SetDisturb and changePassword use the
     * same two-map split. The result, CheckPhoneResponse, differs from the wxresponse CheckPhone
     * returned by getCheckPhone.
     */
    void checkPhone(DefaultSubscriber<CheckPhoneResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> body);

    /**
     * Yields the comment type list as CommentsTypesResponse. getCommentsListData is a separate
     * call with its own result type.
     */
    void getCommentsTypesData(DefaultSubscriber<CommentsTypesResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CommentsResponse, not the types object returned by getCommentsTypesData.
     */
    void getCommentsListData(DefaultSubscriber<CommentsResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * FriendCircleResponse is shared by this method, getFriendCircleData, getFriendCircleData1,
     * deleteForward and getBlogAdminUser, so one subscriber class can handle any of the five.
     */
    void getBlogMessage(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result type TodayPlanInfo is a lib_db entity. The same class serves as a database entity
     * and as this call's result, so changing its fields touches both uses.
     */
    void getTodayHealthPlan(DefaultSubscriber<TodayPlanInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * delCollectionEssay and addCollectionEssay both yield List<CommonResponse>. isCollectEssay
     * reports the current state through its own type.
     */
    void delCollectionEssay(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * myMedalList and myMedalAll return different classes from the mine package, so their
     * subscribers are not interchangeable.
     */
    void myMedalList(DefaultSubscriber<MyMedalList> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MyMedalAll, unlike the MyMedalList result of the previous method.
     */
    void myMedalAll(DefaultSubscriber<MyMedalAll> defaultSubscriber, Map<String, Object> params);

    /**
     * Reads with MyLotteryAddressResponse. The matching write is addLotteryAddress, which has its
     * own result type.
     */
    void myLotteryAddress(DefaultSubscriber<MyLotteryAddressResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UserDeviceResponse as a single object.
     */
    void getUserDevice(DefaultSubscriber<UserDeviceResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MyPrizeDataResponse. The six-prefixed prize calls nearby use different types.
     */
    void getMyPrizeData(DefaultSubscriber<MyPrizeDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The method name and its result type UpLoadFoodsRecResponse spell the words differently.
     * Search by both when tracing uses.
     */
    void upLoadFoodRec(DefaultSubscriber<UpLoadFoodsRecResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Write side of the lottery address pair, typed to AddLotteryAddressResponse.
     */
    void addLotteryAddress(DefaultSubscriber<AddLotteryAddressResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * OfficialResponse is also the result of followUsers, so both calls can share a subscriber
     * class.
     */
    void getOfficial(DefaultSubscriber<OfficialResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a single SixLotteryResponse. The related prize record and passing point calls return
     * Lists.
     */
    void sixActiveLottery(DefaultSubscriber<SixLotteryResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<SixMyPrizeResponse>. An empty list is a possible outcome to handle.
     */
    void sixMyPrizeRecord(DefaultSubscriber<List<SixMyPrizeResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a List<SixPassingPointListResponse>. passingPointDetail returns one
     * SixPassingPointDetail for a single entry.
     */
    void passingPointList(DefaultSubscriber<List<SixPassingPointListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<TempDelete>. getIsFriend reuses TempDelete as a single object, so
     * changes to that class affect both calls.
     */
    void deleteTempera(DefaultSubscriber<List<TempDelete>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a List<TempHistory>. saveTempera, which writes, takes a device id and a data String
     * instead of a map.
     */
    void temperaData(DefaultSubscriber<List<TempHistory>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SaveActivityCustom from the compete package.
     */
    void saveActivityCustom(DefaultSubscriber<SaveActivityCustom> defaultSubscriber, Map<String, Object> params);

    /**
     * isConfirmDiscl reads the disclaimer state and addDisclaimer records it. They are separate
     * calls with distinct result types.
     */
    void isConfirmDiscl(DefaultSubscriber<IsConfirmDisclDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Write side of the disclaimer pair, typed to AddDisclaimerDataResponse.
     */
    void addDisclaimer(DefaultSubscriber<AddDisclaimerDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields RemoveUserResponse. The user to remove is named only inside params.
     */
    void removeUserRequest(DefaultSubscriber<RemoveUserResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Typed to DeleteCollectionResponse, a different class from the List<CommonResponse> that
     * delCollectionEssay yields.
     */
    void deleteCollectionRequest(DefaultSubscriber<DeleteCollectionResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetPermissionResponse from params.
     */
    void getPermissionRequest(DefaultSubscriber<GetPermissionResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * sendSubmitRequest and cancelSubmitRequest share SendSubmitResponse, so one subscriber type
     * handles both the submit and the cancel outcome.
     */
    void sendSubmitRequest(DefaultSubscriber<SendSubmitResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<GetCollectionDataResponse>, so an empty list is a normal outcome to
     * handle.
     */
    void getCollectionRequest(DefaultSubscriber<List<GetCollectionDataResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SetRankStateResponse. The rank state value goes into params.
     */
    void setRankStateRequest(DefaultSubscriber<SetRankStateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares SendSubmitResponse with sendSubmitRequest. Only params and the method chosen
     * distinguish the two.
     */
    void cancelSubmitRequest(DefaultSubscriber<SendSubmitResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetUnitTeamListResponse. getUnitListTeamDataRequest has a near-identical name but
     * yields GetUnitTeamDataResponse.
     */
    void getUnitListTeamRequest(DefaultSubscriber<GetUnitTeamListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap rather than a Map, so a caller holding another Map type must
     * copy it into a HashMap. List<CreateTeamResponse> is shared with quitGroup, applyGroup,
     * sportInviteToShare, inviteMes, manageReqGrp and createGroup.
     */
    void createUnitGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Context context, HashMap<String, Object> params);

    /**
     * One of the team calls typed to List<CreateTeamResponse>. Unlike createUnitGroup, it takes a
     * plain Map and no Context.
     */
    void quitGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Same result type as quitGroup and the other team operations, so a subscriber shared among
     * them cannot tell which call replied from the type alone.
     */
    void applyGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Also yields List<CreateTeamResponse>, even though the name refers to sharing rather than to
     * a team.
     */
    void sportInviteToShare(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a List<TeamListResponse>. searchGroupList and searchGroupAllList return single
     * wrapper objects instead.
     */
    void getGroupList(DefaultSubscriber<List<TeamListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ExamineMemberListResponse as one object, not a List.
     */
    void getExamineMemberData(DefaultSubscriber<ExamineMemberListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<CompeteMemberListResponse>, unlike the single object from
     * getExamineMemberData.
     */
    void getCompeteMemberData(DefaultSubscriber<List<CompeteMemberListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CompeteDataResponse. getCompeteList returns CompeteListDataResponse for the list
     * form.
     */
    void getCompeteData(DefaultSubscriber<CompeteDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CompeteListDataResponse from params.
     */
    void getCompeteList(DefaultSubscriber<CompeteListDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * CompeteAllTrendListResponse is shared with getAllCompeteTrendRequest6, so one subscriber
     * class handles both.
     */
    void getAllCompeteTrendRequest(DefaultSubscriber<CompeteAllTrendListResponse> defaultSubscriber, Map<String, Object> params);

    /** The same list of a version-6 competition. */
    void getAllCompeteTrendRequest6(DefaultSubscriber<CompeteAllTrendListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getCompeteVoteData and getRegionVoteData share CompeteAllVoteListResponse. Only the params
     * and the chosen method differ.
     */
    void getCompeteVoteData(DefaultSubscriber<CompeteAllVoteListResponse> defaultSubscriber, Map<String, Object> params);
    /**
     * Same result type as getCompeteVoteData.
     */
    void getRegionVoteData(DefaultSubscriber<CompeteAllVoteListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getAllCompeteTeamRequest and getAllCompeteTeamRequestNew both yield
     * CompeteAllTeamListResponse, so switching between them needs no change to the subscriber
     * type.
     */
    void getAllCompeteTeamRequest(DefaultSubscriber<CompeteAllTeamListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares CompeteAllTeamListResponse with getAllCompeteTeamRequest.
     */
    void getAllCompeteTeamRequestNew(DefaultSubscriber<CompeteAllTeamListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Another call typed to List<CreateTeamResponse>, sharing that result class with the group
     * create, quit and apply operations.
     */
    void inviteMes(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap, like the upload-style calls, and yields
     * EvaluateOrderResponse.
     */
    void evaluateOrder(DefaultSubscriber<EvaluateOrderResponse> defaultSubscriber, Context context, HashMap<String, Object> params);

    /**
     * The getter yields GetSportDateResponse, while setSportDateMessage yields
     * SetSportDateResponse. The read and write sides use different types.
     */
    void getSportDateMessage(DefaultSubscriber<GetSportDateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<BloodFatDataResponse>. getBloodFatTimeList returns a separate single
     * object.
     */
    void getBloodFatData(DefaultSubscriber<List<BloodFatDataResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields one GetBloodSugarDataResponse, not a List.
     */
    void getBloodSugarData(DefaultSubscriber<GetBloodSugarDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<FoodByTypeResponse>. The type filter is carried in params.
     */
    void getFoodByType(DefaultSubscriber<List<FoodByTypeResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DeleteOrderResponse, a different class from the MessageRespose that operateOrder and
     * delCartGoods return.
     */
    void getDeleteOrder(DefaultSubscriber<DeleteOrderResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DeleteFoodRecordResponse. It pairs with setFoodRecordData and getFoodRecordData,
     * which use other types.
     */
    void deleteFoodRecordData(DefaultSubscriber<DeleteFoodRecordResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<FoodTypeListResponse>. An empty list should be handled.
     */
    void getFoodTypeListData(DefaultSubscriber<List<FoodTypeListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a List<AwardInfoBean> from the daycompete package.
     */
    void getActAwardInfo(DefaultSubscriber<List<AwardInfoBean>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ActiveUserDataResponse. getUserActiveData has a similar name but yields
     * UserActiveDataResponse and needs a separate userId.
     */
    void getActiveUserData(DefaultSubscriber<ActiveUserDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetFoodListDataResponse as one object.
     */
    void getFoodListData(DefaultSubscriber<GetFoodListDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetFoodRecordDataResponse, the read side for the food record writes.
     */
    void getFoodRecordData(DefaultSubscriber<GetFoodRecordDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DeleteFoodPhotoDataResponse. The photo to remove is named in params.
     */
    void deleteFoodPhotoData(DefaultSubscriber<DeleteFoodPhotoDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getBloodInfo returns a List<BloodInfoDataResponse>, and modifyBloodInfo writes with its own
     * ModifyBloodInfoResponse.
     */
    void getBloodInfo(DefaultSubscriber<List<BloodInfoDataResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields FoodUnitsResponse as a single object.
     */
    void getFoodUnitsType(DefaultSubscriber<FoodUnitsResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Delete side of the custom food pair; addCustomFoodData adds one. The two calls use different
     * result types.
     */
    void deleteCustomFoodData(DefaultSubscriber<DeleteCustomFoodDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields FoodPhotoWallDataResponse from params.
     */
    void getFoodPhotoWallData(DefaultSubscriber<FoodPhotoWallDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Write side of the food record trio, typed to SetFoodRecordDataResponse.
     */
    void setFoodRecordData(DefaultSubscriber<SetFoodRecordDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetCompareDateResponse from params.
     */
    void getCompareDateMessage(DefaultSubscriber<GetCompareDateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UploadFoodRecordDataResponse. Despite the similar purpose, this class is not the one
     * that setFoodRecordData uses.
     */
    void uploadFoodRecordData(DefaultSubscriber<UploadFoodRecordDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getSugarArticleList and getBloodArticleList have parallel names but distinct result classes.
     */
    void getSugarArticleList(DefaultSubscriber<GetSugarArticleListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetBloodArticleListResponse.
     */
    void getBloodArticleList(DefaultSubscriber<GetBloodArticleListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The read side for body records; deleteBodyRecord removes them with DeleteBodyRecordResponse.
     */
    void getBodyRecordData(DefaultSubscriber<GetBodyRecordDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetUploadDateResponse from params.
     */
    void getUploadDateMessage(DefaultSubscriber<GetUploadDateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * deleteRecordData and deleteSugarRecordData share DeleteRecordDataResponse, so only the
     * method chosen and params tell them apart.
     */
    void deleteRecordData(DefaultSubscriber<DeleteRecordDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares DeleteRecordDataResponse with deleteRecordData.
     */
    void deleteSugarRecordData(DefaultSubscriber<DeleteRecordDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CouponResponse. Several other coupon calls below return different types.
     */
    void getCoupon(DefaultSubscriber<CouponResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is GetFlowerDataResponse, although the method name ends in Date.
     */
    void getFlowerDate(DefaultSubscriber<GetFlowerDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SetTargetSizeResponse. The target value goes in params.
     */
    void setTargetSize(DefaultSubscriber<SetTargetSizeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Write side of the sport date pair, typed to SetSportDateResponse.
     */
    void setSportDateMessage(DefaultSubscriber<SetSportDateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ModifyBloodInfoResponse, the write counterpart of getBloodInfo.
     */
    void modifyBloodInfo(DefaultSubscriber<ModifyBloodInfoResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetWeightFatDataResponse from params.
     */
    void getWeightFatData(DefaultSubscriber<GetWeightFatDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<DeviceInfoResponse>. An empty list is a possible outcome.
     */
    void getDeviceInfo(DefaultSubscriber<List<DeviceInfoResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetWeightPublicDataResponse from params.
     */
    void getWeightPublicData(DefaultSubscriber<GetWeightPublicDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * setBloodSugarTag and setSugarMealTime are separate writes, each with its own result type.
     */
    void setBloodSugarTag(DefaultSubscriber<SetBloodSugarTagResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SetSugarMealTimeResponse.
     */
    void setSugarMealTime(DefaultSubscriber<SetSugarMealTimeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetWeightAnalyseDataResponse. getSugarAnalyseData is the analogous call for sugar
     * data.
     */
    void getWeightAnalyseData(DefaultSubscriber<GetWeightAnalyseDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Removes body records; it pairs with getBodyRecordData.
     */
    void deleteBodyRecord(DefaultSubscriber<DeleteBodyRecordResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SugarAnalyseDataResponse.
     */
    void getSugarAnalyseData(DefaultSubscriber<SugarAnalyseDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ShopCarResponse2>, while getShopCarListData yields a single
     * ShopCarResponse. The two cart reads use different classes.
     */
    void getShopCarData(DefaultSubscriber<List<ShopCarResponse2>> defaultSubscriber, Map<String, Object> params);

    /**
     * DeviceUpgradeInfoResponse is also the result of getHeartWatch, so one subscriber class
     * serves both.
     */
    void getDeviceUpgradeInfo(DefaultSubscriber<DeviceUpgradeInfoResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UserBillboardDataResponse. getGroupBillboardData and getClubBillboardData use their
     * own types.
     */
    void getUserBillboardData(DefaultSubscriber<UserBillboardDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap and yields UploadPicResponse from the temp4club package.
     */
    void uploadPicData(DefaultSubscriber<UploadPicResponse> defaultSubscriber, Context context, HashMap<String, Object> params);

    /**
     * FriendIsBlackResponse is shared with reportPeopleFriend.
     */
    void getIsBlack(DefaultSubscriber<FriendIsBlackResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UserClubInfoResponse from params.
     */
    void getClubUserInfo(DefaultSubscriber<UserClubInfoResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares FriendCircleResponse with getBlogMessage and the other feed calls.
     */
    void getFriendCircleData(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Same signature and result type as getFriendCircleData. Only the method name distinguishes
     * them here, so a call site must pick the intended one explicitly.
     */
    void getFriendCircleData1(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields FriendStatueResponse.
     */
    void getFriendStatue(DefaultSubscriber<FriendStatueResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Typed to the shared CommonResponse.
     */
    void getRemoveRelate(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * setConfirmGender and getConfirmStatus both yield List<ConfirmGenderResponse>.
     */
    void setConfirmGender(DefaultSubscriber<List<ConfirmGenderResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * getTypeMedal and getWalkingMedal both yield List<TypeMedal>, so one subscriber type fits
     * both.
     */
    void getTypeMedal(DefaultSubscriber<List<TypeMedal>> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares List<TypeMedal> with getTypeMedal.
     */
    void getWalkingMedal(DefaultSubscriber<List<TypeMedal>> defaultSubscriber, Map<String, Object> params);

    /**
     * getHealthCurrencyListData and getHealthCurrencyAdData are parallel calls with distinct
     * result classes.
     */
    void getHealthCurrencyListData(DefaultSubscriber<HealthCurrencyListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthCurrencyAdResponse.
     */
    void getHealthCurrencyAdData(DefaultSubscriber<HealthCurrencyAdResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UserStateResponse from params.
     */
    void getUserState(DefaultSubscriber<UserStateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Add side of the essay collection pair, sharing List<CommonResponse> with delCollectionEssay.
     */
    void addCollectionEssay(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HasClashResponse from params.
     */
    void getHasClash(DefaultSubscriber<HasClashResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * AddAddressResponse is shared with setDefaultAddress, so both address writes can use one
     * subscriber class.
     */
    void editAddress(DefaultSubscriber<AddAddressResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MemberAddressListResponse as one object, not a java.util.List.
     */
    void getAddressList(DefaultSubscriber<MemberAddressListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * deleteSleepData and getSleepData form a pair with distinct result types.
     */
    void deleteSleepData(DefaultSubscriber<DeleteSleepRecordResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SleepDataResponse.
     */
    void getSleepData(DefaultSubscriber<SleepDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DynamicResponse from params.
     */
    void getDynamicData(DefaultSubscriber<DynamicResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CompeteRecommend from the compete package.
     */
    void getRecommend(DefaultSubscriber<CompeteRecommend> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<RankingResponse>.
     */
    void getRanking(DefaultSubscriber<List<RankingResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields one BloodFatTimeAndIdRespone; the class name is spelled as declared.
     */
    void getBloodFatTimeList(DefaultSubscriber<BloodFatTimeAndIdRespone> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<BloodGeneral>. The subscriber parameter has a different name here, but
     * its type follows the same pattern as the other methods.
     */
    void getBloodGeneral(DefaultSubscriber<List<BloodGeneral>> healthBaseListHttpBodyDefaultSubscriber, Map<String, Object> params);

    /**
     * Yields AddShopCartResponse. delCartGoods removes cart goods and returns MessageRespose.
     */
    void getAddShopCartData(DefaultSubscriber<AddShopCartResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GoodsListResponse as one object.
     */
    void getShopListData(DefaultSubscriber<GoodsListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GoodsDetailResponse, despite List in the method name.
     */
    void getGoodsDetailListData(DefaultSubscriber<GoodsDetailResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a single ShopCarResponse, unlike the List<ShopCarResponse2> from getShopCarData.
     */
    void getShopCarListData(DefaultSubscriber<ShopCarResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ChallengeInfoResponse>, while newChallengeInfo returns a single
     * NewChallengeInfoResponse.
     */
    void getChallengeInfo(DefaultSubscriber<List<ChallengeInfoResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes only a String type and no params map, and yields a List<LoginCaptcha>.
     */
    void getLoginCaptcha(DefaultSubscriber<List<LoginCaptcha>> defaultSubscriber, String type);

    /**
     * Yields UserRankResponse from params.
     */
    void getUserRank(DefaultSubscriber<UserRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getSleepTime and setSleepTime both yield SleepTimeResponse, so the write returns the same
     * shape as the read.
     */
    void getSleepTime(DefaultSubscriber<SleepTimeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares SleepTimeResponse with getSleepTime.
     */
    void setSleepTime(DefaultSubscriber<SleepTimeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SleepAnalyzeResponse from params.
     */
    void getSleepAnalyze(DefaultSubscriber<SleepAnalyzeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result type is a lib_db entity, SleepPillowDataDetailBean.
     */
    void getSleepPtDataDetail(DefaultSubscriber<SleepPillowDataDetailBean> defaultSubscriber, Map<String, Object> params);
    /**
     * Yields the lib_db entity SleepPtShortDataDetailBean, which is distinct from the type of the
     * previous call.
     */
    void getSleepPtShortDataDetail(DefaultSubscriber<SleepPtShortDataDetailBean> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields the lib_db entity SleepTwDataDetailBean.
     */
    void getSleepTwDataDetail(DefaultSubscriber<SleepTwDataDetailBean> defaultSubscriber, Map<String, Object> params);

    /**
     * getSleepDataInfo and getPillowSleepData share SleepDataInfoBean, so one subscriber class
     * serves both.
     */
    void getSleepDataInfo(DefaultSubscriber<SleepDataInfoBean> defaultSubscriber, Map<String, Object> params);
    /**
     * Yields the lib_db entity SleepWswDataDetail. Its name lacks the Bean suffix of its siblings.
     */
    void getSleepWswDataDetail(DefaultSubscriber<SleepWswDataDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares SleepDataInfoBean with getSleepDataInfo.
     */
    void getPillowSleepData(DefaultSubscriber<SleepDataInfoBean> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SleepTagAnalysisResponse from params.
     */
    void getSleepTagAnalysis(DefaultSubscriber<SleepTagAnalysisResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthCoinResponse even though the name mentions a health detail.
     */
    void getHealthDetail(DefaultSubscriber<HealthCoinResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthCoinExpireResponse.
     */
    void getUserExpireCoin(DefaultSubscriber<HealthCoinExpireResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SendExamineResponse from params.
     */
    void sendExamineRequest(DefaultSubscriber<SendExamineResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<SignInfoResponse>.
     */
    void getSignInfo(DefaultSubscriber<List<SignInfoResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields AllHistoryTrackDataResponse as one object.
     */
    void getAllTrackList(DefaultSubscriber<AllHistoryTrackDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * A multipart call: the text fields are a HashMap<String, RequestBody> and the files are a
     * List<MultipartBody.Part>. Each field value must already be wrapped as an OkHttp RequestBody
     * before the call.
     */
    void uploadVideoSubmission(DefaultSubscriber<List<UploadVideoResponse>> defaultSubscriber, HashMap<String, RequestBody> params, List<MultipartBody.Part> parts);

    /**
     * Takes a Map<String, RequestBody> but no part list, so every value must be prebuilt as an
     * OkHttp RequestBody.
     */
    void trackUploadPicData(DefaultSubscriber<TrackUploadPicResponse> defaultSubscriber, Map<String, RequestBody> params);

    /**
     * The second argument is a String placed before the map. aiStop uses the same layout and
     * result type, AiCommonResponse.
     */
    void aiFeedbacks(DefaultSubscriber<AiCommonResponse> defaultSubscriber, String typeJing_aiInfo, Map<String, Object> hashMap);

    /**
     * Shares AiCommonResponse and the String-then-map layout with aiFeedbacks.
     */
    void aiStop(DefaultSubscriber<AiCommonResponse> defaultSubscriber, String typeJing_stop, Map<String, Object> params);

    /**
     * The result is a List<CompeteLoadMoreResponse>.
     */
    void ajaxGroupUser(DefaultSubscriber<List<CompeteLoadMoreResponse>> defaultSubscriber, Map<String, Object> params);
    /**
     * The result is a List<WaitForReleaseResponse>.
     */
    void getWaitForRelease(DefaultSubscriber<List<WaitForReleaseResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GeoupUserList, named as the class is declared.
     */
    void geoupUserList(DefaultSubscriber<GeoupUserList> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares FriendIsBlackResponse with getIsBlack.
     */
    void reportPeopleFriend(DefaultSubscriber<FriendIsBlackResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The user id is a separate trailing String, as in getWeight, so the caller must supply it in
     * addition to params.
     */
    void getUserInfo(DefaultSubscriber<UserInfoResponse> defaultSubscriber, Map<String, Object> params,String userId);

    /**
     * getUserHealthInfoData and getUserHealthInfo share HealthResponse and the same parameter
     * list.
     */
    void getUserHealthInfoData(DefaultSubscriber<HealthResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes only a userId String and no params map.
     */
    void shopHealthOther(DefaultSubscriber<shopHealthOtherResponse> defaultSubscriber, String userId);

    /**
     * Yields ShortTaskInfoResponse.
     */
    void shortTaskInfo(DefaultSubscriber<ShortTaskInfoResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ShortCompeteTaskResponse.
     */
    void shortTaskListNew(DefaultSubscriber<ShortCompeteTaskResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * A delete whose result is FriendCircleResponse, the same class the feed reads return.
     */
    void deleteForward(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields RelatedMeResponse. getRelatedNum gives a separate count object.
     */
    void getRelatedToMeList(DefaultSubscriber<RelatedMeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getChangePraise and getComment are typed to a plain String. Any parsing of the result is up
     * to the subscriber.
     */
    void getChangePraise(DefaultSubscriber<String> defaultSubscriber, Map<String, Object> params);
    /**
     * Typed to String, like getChangePraise.
     */
    void getComment(DefaultSubscriber<String> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<BlackListResponse>. The subscriber parameter name differs, but the type
     * pattern is the usual one.
     */
    void getBlackList(DefaultSubscriber<List<BlackListResponse>> blackListResponseResult, Map<String, Object> params);

    /**
     * The result is a List<RemoveBlackResponse>, the removal side of the block list.
     */
    void removeBlackList(DefaultSubscriber<List<RemoveBlackResponse>> blackListResponseResult, Map<String, Object> params);

    /**
     * Yields a List<readMessageresponse>, named as the class is declared.
     */
    void alreadyReadMessage(DefaultSubscriber<List<readMessageresponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields NoticeResponse.
     */
    void getNotice(DefaultSubscriber<NoticeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields RelatedNumResponse.
     */
    void getRelatedNum(DefaultSubscriber<RelatedNumResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthKnowledgeResponse.
     */
    void getHealthKnowledge(DefaultSubscriber<HealthKnowledgeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields LastTimeResponse. dietPersonalInfo is the related call, which takes a userId instead
     * of a map.
     */
    void lastTimeDiet(DefaultSubscriber<LastTimeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes only a userId String and yields DietPersonInfoResponse.
     */
    void dietPersonalInfo(DefaultSubscriber<DietPersonInfoResponse> defaultSubscriber, String userId);

    /**
     * Yields SignInResponse. getSignInfo and getSignState are separate calls.
     */
    void doSignIn(DefaultSubscriber<SignInResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List of the lib_db entity WalkingState.
     */
    void getWalkingData(DefaultSubscriber<List<WalkingState>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields WhetherResponse from params.
     */
    void getWhetherInfo(DefaultSubscriber<WhetherResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<StepRankMsgResponse>. stepFriendRanking returns one
     * StepFriendRankResponse.
     */
    void communityStepRanking(DefaultSubscriber<List<StepRankMsgResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes only a uid String and yields HoursDataResponse.
     */
    void upDataHoursStep(DefaultSubscriber<HoursDataResponse> defaultSubscriber, String uid);

    /**
     * Typed to CommonResponse.
     */
    void communityStepPraise(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<CustomizedCourse>.
     */
    void getCustomizedCourse(DefaultSubscriber<List<CustomizedCourse>> defaultSubscriber, Map<String, Object> params);

    /**
     * MonthAndYear is shared by this method, stressEmotionMonthAndYear, monthAndYear,
     * newSportDetailCalendar, sugarWatchMonth and metWatchCalendar. One subscriber class fits all
     * six.
     */
    void oxygenWatchCalendar(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params);
    /**
     * Shares MonthAndYear with oxygenWatchCalendar.
     */
    void stressEmotionMonthAndYear(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes historyYear and then historyMon as two ints. Swapping them still compiles, so year
     * 2024 and month 3 must be passed as (…, 2024, 3), not (…, 3, 2024).
     */
    void oxygenWatchDayDetails(DefaultSubscriber<OxygenWatchResponse> defaultSubscriber, int historyYear,int historyMon);

    /**
     * Same year-then-month int order as oxygenWatchDayDetails, but the result is
     * StressEmotionDayResponse.
     */
    void stressEmotionDayDetails(DefaultSubscriber<StressEmotionDayResponse> defaultSubscriber, int historyYear,int historyMon);

    /**
     * oxygenWatchDayDetails, oxygenWatchWeekDetails and oxygenWatchMonthDetails all yield
     * OxygenWatchResponse, so the subscriber type does not reveal which period was requested.
     */
    void oxygenWatchWeekDetails(DefaultSubscriber<OxygenWatchResponse> defaultSubscriber, int historyYear,int historyMon);

    /**
     * Yields StressEmotionResponse, shared with stressEmotionMonthDetails. The day call uses its
     * own type.
     */
    void stressEmotionWeekDetails(DefaultSubscriber<StressEmotionResponse> defaultSubscriber, int historyYear,int historyMon);

    /**
     * Third of the oxygen trio, with the same year-then-month order.
     */
    void oxygenWatchMonthDetails(DefaultSubscriber<OxygenWatchResponse> defaultSubscriber, int historyYear,int historyMon);

    /**
     * Shares StressEmotionResponse with stressEmotionWeekDetails.
     */
    void stressEmotionMonthDetails(DefaultSubscriber<StressEmotionResponse> defaultSubscriber, int historyYear,int historyMon);

    /**
     * Yields AcidTimeAndIdRespone, spelled as declared. getUricAcidData returns the readings as a
     * List.
     */
    void getUricAcidTimeList(DefaultSubscriber<AcidTimeAndIdRespone> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<GainCouponList>.
     */
    void gainCouponList(DefaultSubscriber<List<GainCouponList>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ExperPresInfo from the mine package.
     */
    void experPresInfo(DefaultSubscriber<ExperPresInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ReblogsResponse>.
     */
    void getReblogs(DefaultSubscriber<List<ReblogsResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a String url after params. ArticleListResponse is shared with getSleepNewList.
     */
    void getArticleList(DefaultSubscriber<ArticleListResponse> defaultSubscriber, Map<String, Object> params,String url);

    /**
     * getMoreNews and getMoreArt share ArticleMoreResponse and the same parameter list.
     */
    void getMoreNews(DefaultSubscriber<ArticleMoreResponse> defaultSubscriber, Map<String, Object> params);
    /**
     * Shares ArticleMoreResponse with getMoreNews.
     */
    void getMoreArt(DefaultSubscriber<ArticleMoreResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a device id String only. BloodDownLoad is shared with glucoseDownLoad, bloodDownLoad,
     * hba1cDownLoad and otherScreenDownLoad.
     */
    void bloodBuaDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID);

    /**
     * Takes two Strings, siteId then user_device, so swapping them compiles without error.
     */
    void advertisingInfo(DefaultSubscriber<AdvertisingInfo> defaultSubscriber, String siteId, String user_device);

    /**
     * Takes a Context and a HashMap and yields UploadPicWallResponse.
     */
    void uploadPic(DefaultSubscriber<UploadPicWallResponse> defaultSubscriber, Context aty, HashMap<String, Object> params);

    /**
     * The result is a List<CommonResponse>, while forwardFriendTalk yields a single
     * CommonResponse.
     */
    void deleteFriendTalk(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a single CommonResponse.
     */
    void forwardFriendTalk(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares OfficialResponse with getOfficial.
     */
    void followUsers(DefaultSubscriber<OfficialResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * HealthRankResponse is shared with getHealthRank, editHealthRank and addLikeFriends, even
     * though the name here refers to messages.
     */
    void getMessageRead(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes user_id then friend_id as ints. Reversing them compiles and asks about the opposite
     * direction of the relation.
     */
    void isFriendRelation(DefaultSubscriber<IsFriendRelationResponse> defaultSubscriber, int user_id,int friend_id);

    /**
     * The result is a List<HealthManagerListResponse>.
     */
    void healthManagerList(DefaultSubscriber<List<HealthManagerListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a typed DeleteFriendMessage instead of a map, so the fields are fixed by that class.
     */
    void deleteFriendMessage(DefaultSubscriber<CommonResponse> deleteFriendMessageData, DeleteFriendMessage deleteFriendMessage);

    /**
     * Yields ClubCheckTimeResponse.
     */
    void checkTime(DefaultSubscriber<ClubCheckTimeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a plain Map, unlike the HashMap that the other Context calls require,
     * and yields a List<String>.
     */
    void addsignImg(DefaultSubscriber<List<String>> defaultSubscriber, Context aty, Map<String, Object> params);

    /**
     * Takes a deviceId and a data String. List<UploadResponse> is shared with the blood, glucose
     * and hba1c upload calls.
     */
    void uploadSportModel(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data);

    /**
     * Yields HealthBehaviorIndexResponse. getBehaviorIndexTrend returns the trend as a List.
     */
    void getHealthBehaviorIndex(DefaultSubscriber<HealthBehaviorIndexResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubActivityIsJoinResponse. The method name starts with a capital letter, unlike most
     * of its neighbours.
     */
    void ClubActivityIsJoin(DefaultSubscriber<ClubActivityIsJoinResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap. ShopCustomerUploadResponse is shared with
     * uploadPicShopCustomer and uploadVideoShopCustomer.
     */
    void uploadPicConsult(DefaultSubscriber<ShopCustomerUploadResponse> defaultSubscriber, Context aty, HashMap<String, Object> handlingUploadPicInfo);

    /**
     * Yields BleConnectHelpResponse.
     */
    void getBleConnectHelp(DefaultSubscriber<BleConnectHelpResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a typed BloodManualUpload. manualAddSugar and manualAddWeight follow the same pattern
     * with their own body types.
     */
    void manualAddBlood(DefaultSubscriber<CommonResponse> defaultSubscriber, BloodManualUpload bloodManualUpload);

    /**
     * The body type is SugarManualUpload, even though the parameter is named bloodManualUpload.
     */
    void manualAddSugar(DefaultSubscriber<CommonResponse> defaultSubscriber, SugarManualUpload bloodManualUpload);

    /**
     * Takes a deviceId and a data String. It shares List<UploadResponse> with uploadSportModel.
     */
    void bloodBuaDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data);

    /**
     * Same deviceId-and-data String layout as bloodBuaDataUpload.
     */
    void glucoseDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data);

    /**
     * Takes a device id only and shares BloodDownLoad with the other download calls.
     */
    void glucoseDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID);

    /**
     * The result is a List<RecordByTypeResponse>.
     */
    void getRecordByType(DefaultSubscriber<List<RecordByTypeResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<NewClassify>.
     */
    void getShopClassifyData(DefaultSubscriber<List<NewClassify>> defaultSubscriber, Map<String,Object> params);

    /**
     * Returns a Retrofit Call<ResponseBody> instead of taking a subscriber, so nothing is sent
     * until the caller runs execute() or enqueue(). A Call runs once (clone() gives a fresh one),
     * and the ResponseBody must be closed after reading to release the connection.
     */
    Call<ResponseBody> downloadFile(String url);

    /**
     * Yields SportMyInfoResponse from the sport_entries package.
     */
    void getSportMySignupInfo(DefaultSubscriber<SportMyInfoResponse> defaultSubscriber, Map<String,Object> params);

    /**
     * Takes a device id String before the params map, and yields a List<BraceletStatus>.
     */
    void setBraceletStatus(DefaultSubscriber<List<BraceletStatus>> defaultSubscriber, String deviceID, Map<String,Object> params);

    /**
     * The result is a List<ActiveSignUp>. getActiveSignUp1 returns a List of a different class,
     * GetActiveSignUp.
     */
    void getActiveSignUp(DefaultSubscriber<List<ActiveSignUp>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CoinSignState.
     */
    void getSignState(DefaultSubscriber<CoinSignState> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares FriendCircleResponse with the feed calls.
     */
    void getBlogAdminUser(DefaultSubscriber<FriendCircleResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a typed PedometerInfoRequest plus a timestamp String. The timestamp is separate from
     * the request object.
     */
    void getPedometerInfo(DefaultSubscriber<PedometerInfoResponse> defaultSubscriber,PedometerInfoRequest request, String timestamp);

    /**
     * Shares HealthResponse and its signature with getUserHealthInfoData.
     */
    void getUserHealthInfo(DefaultSubscriber<HealthResponse> defaultSubscriber,Map<String, Object> params);

    /**
     * The result is a List<TrackRecord>.
     */
    void trackRecord(DefaultSubscriber<List<TrackRecord>> defaultSubscriber,Map<String, Object> params);

    /**
     * Takes year then month as ints. sportsRecordTotal, metWatchWeekDetails, newSportDailyDetail,
     * newSportMonthlyDetail and sugarWatchDayDetails use the same order.
     */
    void sportsRecordDetails(DefaultSubscriber<SportsRecordDetailsResponse> defaultSubscriber,int year,int month);

    /**
     * Yields SportsRecordTotalResponse, with the same year-then-month int order.
     */
    void sportsRecordTotal(DefaultSubscriber<SportsRecordTotalResponse> defaultSubscriber,int year,int month);

    /**
     * Yields MetWatchResponse, with year then month.
     */
    void metWatchWeekDetails(DefaultSubscriber<MetWatchResponse> defaultSubscriber,int year,int month);

    /**
     * Yields NewSportDailyResponse. newSportMonthlyDetail is its monthly counterpart, with a
     * different type.
     */
    void newSportDailyDetail(DefaultSubscriber<NewSportDailyResponse> defaultSubscriber,int year,int month);

    /**
     * Yields NewSportMonthlyResponse.
     */
    void newSportMonthlyDetail(DefaultSubscriber<NewSportMonthlyResponse> defaultSubscriber,int year,int month);

    /**
     * Shares MonthAndYear with the calendar calls.
     */
    void monthAndYear(DefaultSubscriber<MonthAndYear> defaultSubscriber,Map<String, Object> params);

    /**
     * Shares MonthAndYear with the calendar calls.
     */
    void newSportDetailCalendar(DefaultSubscriber<MonthAndYear> defaultSubscriber,Map<String, Object> params);

    /**
     * Yields a single NewChallengeInfoResponse, unlike the List from getChallengeInfo.
     */
    void newChallengeInfo(DefaultSubscriber<NewChallengeInfoResponse> defaultSubscriber,Map<String, Object> params);

    /**
     * Takes year then month ints and yields SugarWatchDayResponse.
     */
    void sugarWatchDayDetails(DefaultSubscriber<SugarWatchDayResponse> defaultSubscriber,int year,int month);

    /**
     * Shares MonthAndYear with the calendar calls.
     */
    void sugarWatchMonth(DefaultSubscriber<MonthAndYear> defaultSubscriber,Map<String, Object> params);

    /**
     * Yields GroupBillboardDataResponse.
     */
    void getGroupBillboardData(DefaultSubscriber<GroupBillboardDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<OneDayCompeteResponse>.
     */
    void getOneDayActInfo(DefaultSubscriber<List<OneDayCompeteResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields WeightManage, not the PhpWeightManage of phpWeightManage.
     */
    void weightManage(DefaultSubscriber<WeightManage> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields BaseInfo from the health package.
     */
    void baseInfo(DefaultSubscriber<BaseInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthData from the health package.
     */
    void healthData(DefaultSubscriber<HealthData> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields PersonSignDetail from the sport_entries package.
     */
    void personSignDetail(DefaultSubscriber<PersonSignDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthWalkingInvitePkDetail.
     */
    void invitePkDetail(DefaultSubscriber<HealthWalkingInvitePkDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SignUpShareJudgeResponse.
     */
    void signUpShareJudge(DefaultSubscriber<SignUpShareJudgeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ArticleOperate.
     */
    void isArticleOperate(DefaultSubscriber<ArticleOperate> defaultSubscriber, Map<String, Object> params);

    /**
     * getCommonIsSignUp yields one ActiveIsSignUp, while getActiveIsSignUp yields a List of the
     * same class.
     */
    void getCommonIsSignUp(DefaultSubscriber<ActiveIsSignUp> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ActiveIsSignUp>, so check for an empty list rather than null.
     */
    void getActiveIsSignUp(DefaultSubscriber<List<ActiveIsSignUp>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List of Lists of HistoryResponse: each outer element is itself a list, and
     * either level may be empty.
     */
    void pkHistoryInfo(DefaultSubscriber<List<List<HistoryResponse>>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes params then a second map named userIdBody. Both are Map<String, Object>, so swapping
     * them still compiles.
     */
    void getVerifyCode(DefaultSubscriber<CommonSpecialResponse> defaultSubscriber, Map<String, Object> params,Map<String, Object> userIdBody);

    /**
     * The result is a List<GetActivityModel>.
     */
    void getActivityModel(DefaultSubscriber<List<GetActivityModel>> commonIsSignUp, Map<String, Object> params);

    /**
     * Yields LogoffResponse.
     */
    void doLoginOff(DefaultSubscriber<LogoffResponse> logoffResponse, Map<String, Object> params);

    /**
     * Another team operation yielding List<CreateTeamResponse>.
     */
    void manageReqGrp(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * searchGroupList and searchGroupAllList return distinct wrapper types, SearchTeamResult and
     * SearchAllTeamResult.
     */
    void searchGroupList(DefaultSubscriber<SearchTeamResult> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<TeamMemberResponse>.
     */
    void groupUsers(DefaultSubscriber<List<TeamMemberResponse>> data, Map<String, Object> params);

    /**
     * Yields NoCaptainNoTeamResponse.
     */
    void noCaptainAndNoInTeam(DefaultSubscriber<NoCaptainNoTeamResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SearchAllTeamResult.
     */
    void searchGroupAllList(DefaultSubscriber<SearchAllTeamResult> defaultSubscriber, Map<String, Object> params);

    /**
     * applyLinegroup and lineUsergroup return ApplyLinegroup and LineUsergroup respectively.
     */
    void applyLinegroup(DefaultSubscriber<ApplyLinegroup> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields LineUsergroup.
     */
    void lineUsergroup(DefaultSubscriber<LineUsergroup> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetUnitTeamDataResponse, not the list type from getUnitListTeamRequest.
     */
    void getUnitListTeamDataRequest(DefaultSubscriber<GetUnitTeamDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ActiveDescInfoResponse.
     */
    void getActiveDescInfo(DefaultSubscriber<ActiveDescInfoResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields OnlinePoint.
     */
    void getOnlinePoint(DefaultSubscriber<OnlinePoint> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a typed WeightManualUpload body and yields CommonResponse, like manualAddBlood and
     * manualAddSugar.
     */
    void manualAddWeight(DefaultSubscriber<CommonResponse> defaultSubscriber, WeightManualUpload databean);

    /**
     * Takes a typed HeartDataRequest from the temp4http package and yields HeartDataResponse from
     * the same package.
     */
    void getHeartData(DefaultSubscriber<HeartDataResponse> defaultSubscriber, HeartDataRequest request);

    /**
     * Takes a WatchUploadHealthGoal body and yields WatchRecipeDownload.
     */
    void syncWatchRecipe(DefaultSubscriber<WatchRecipeDownload> defaultSubscriber, WatchUploadHealthGoal watchUserInfo);

    /**
     * Takes a deviceId String and a typed WatchDataUploadOuter.
     */
    void uploadWatchAllData(DefaultSubscriber<CommonResponse> defaultSubscriber, String deviceId, WatchDataUploadOuter sportsDataOuters);

    /**
     * Takes deviceId then a tomorrow String. Both are Strings, so a swapped order compiles.
     */
    void watchWeather(DefaultSubscriber<List<WatchWeatherResponse>> defaultSubscriber, String deviceId, String tomorrow);

    /**
     * Takes a typed WatchSitDrinkUpload body.
     */
    void watchSitOrDrinkUpload(DefaultSubscriber<CommonResponse> defaultSubscriber, WatchSitDrinkUpload sitDrinkUpload);

    /**
     * Takes an int type and no map.
     */
    void watchSitDrinkRemind(DefaultSubscriber<WatchSitDrinkResponse> defaultSubscriber, int type);

    /**
     * Takes queryDeviceid then value as Strings. It shares BindPillow with pillowUploadData.
     */
    void pillowBindQuery(DefaultSubscriber<BindPillow> defaultSubscriber, String queryDeviceid, String value);

    /**
     * Takes a typed PillowData and yields BindPillow.
     */
    void pillowUploadData(DefaultSubscriber<BindPillow> defaultSubscriber, PillowData data);

    /**
     * Takes an int warnType only.
     */
    void watchChooseApps(DefaultSubscriber<List<WatchChooseAppResponse>> defaultSubscriber, int warnType);

    /**
     * The result is a List<AwardTar>.
     */
    void getAwardTar(DefaultSubscriber<List<AwardTar>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SendBlockResponse.
     */
    void sendBlockRequest(DefaultSubscriber<SendBlockResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields one ReceiveCoupon, while receiveCoupon and newProvider yield List<ReceiveCoupon>.
     */
    void getAllGoodsTicket(DefaultSubscriber<ReceiveCoupon> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields the wxresponse CheckPhone class, not the CheckPhoneResponse of checkPhone.
     */
    void getCheckPhone(DefaultSubscriber<CheckPhone> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields AccountBind from the wxresponse package.
     */
    void getIsBind(DefaultSubscriber<AccountBind> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<SendShieldResponse>.
     */
    void blogShield(DefaultSubscriber<List<SendShieldResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ArticleList from the compete package.
     */
    void articleListVersion(DefaultSubscriber<ArticleList> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ActMessageResponse.
     */
    void getActMessage(DefaultSubscriber<ActMessageResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * addActivityCust yields CommonResponse, editActivityCust yields EditCustResponse, and
     * ActivityCustList yields a List<CustListResponse>.
     */
    void addActivityCust(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CommonResponse. getCertifiedVerifyCode is its code-request counterpart.
     */
    void getCertifiedSubmit(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares CommonResponse with getCertifiedSubmit.
     */
    void getCertifiedVerifyCode(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getPkJudge and newPkJudge share the CommonResponse result type and the same parameter list.
     */
    void getPkJudge(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Same signature as getPkJudge.
     */
    void newPkJudge(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getPkSpecialarea and newPkSpecialarea both yield PkResponse.
     */
    void getPkSpecialarea(DefaultSubscriber<PkResponse> defaultSubscriber, Map<String, Object> params);
    /**
     * Shares PkResponse with getPkSpecialarea.
     */
    void newPkSpecialarea(DefaultSubscriber<PkResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<CommonResponse>.
     */
    void revisePkMessageState(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ShowActiveAdvace3, named as the class is declared.
     */
    void showActiveAdvace3(DefaultSubscriber<ShowActiveAdvace3> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MyActProgress.
     */
    void myActProgress(DefaultSubscriber<MyActProgress> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthMsgStatueInfo from the train package.
     */
    void healthMessageStatue(DefaultSubscriber<HealthMsgStatueInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields SaveSignInfoTemp.
     */
    void saveSignInfoTemp(DefaultSubscriber<SaveSignInfoTemp> defaultSubscriber, Map<String, Object> params);

    /**
     * actLogoName and sportActLogoName both yield List<CompeteHeaderResponse>.
     */
    void actLogoName(DefaultSubscriber<List<CompeteHeaderResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares List<CompeteHeaderResponse> with actLogoName.
     */
    void sportActLogoName(DefaultSubscriber<List<CompeteHeaderResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap and shares ShopCustomerUploadResponse with uploadPicConsult.
     */
    void uploadPicShopCustomer(DefaultSubscriber<ShopCustomerUploadResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> handlingUploadPicInfo);

    /**
     * Same shape as uploadPicShopCustomer; only the map contents and the method chosen differ.
     */
    void uploadVideoShopCustomer(DefaultSubscriber<ShopCustomerUploadResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> handlingUploadVideoInfo);

    /**
     * Yields ShopHomePageResponse.
     */
    void getShopHomePage(DefaultSubscriber<ShopHomePageResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a deviceId and a data String and yields a List<TempSave>.
     */
    void saveTempera(DefaultSubscriber<List<TempSave>> defaultSubscriber, String deviceId, String data);

    /**
     * The result is a List<TrainingListResponse>.
     */
    void trainingList(DefaultSubscriber<List<TrainingListResponse>> defaultSubscriber, Map<String,Object> params);

    /**
     * selectActiveUser and activeUsers both yield List<ActiveUsersResponse>.
     */
    void selectActiveUser(DefaultSubscriber<List<ActiveUsersResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * dayActivePayment and sportInfoFormPay both yield List<DayActivePayment>.
     */
    void dayActivePayment(DefaultSubscriber<List<DayActivePayment>> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares List<PayCommitOrderResponse> with sportCommitOrder.
     */
    void getActiveCommitOrder(DefaultSubscriber<List<PayCommitOrderResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * saveMessageBoard and messageBoardList pair a write with a read, each with its own type.
     */
    void saveMessageBoard(DefaultSubscriber<SaveMessageBoardResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MessageBoardListResponse.
     */
    void messageBoardList(DefaultSubscriber<MessageBoardListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * zoneShareData and signShareActity both yield ZoneShareResponse.
     */
    void zoneShareData(DefaultSubscriber<ZoneShareResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DialDetail from the watch package.
     */
    void dialDetail(DefaultSubscriber<DialDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap and yields SaveTopicResponse.
     */
    void saveBlogTopic(DefaultSubscriber<SaveTopicResponse> defaultSubscriber, Context mActivity, HashMap<String, Object> map);

    /**
     * The result is a List<CommonResponse>.
     */
    void saveBlogSatmp(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares ZoneShareResponse with zoneShareData.
     */
    void signShareActity(DefaultSubscriber<ZoneShareResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ShopHomeRecommendResponse.
     */
    void getShopHomeRecommend(DefaultSubscriber<ShopHomeRecommendResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<UserBgImgResponse>.
     */
    void userBackgroundImage(DefaultSubscriber<List<UserBgImgResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * saveNewArea writes and uAreaList reads the list as List<UareaList>.
     */
    void saveNewArea(DefaultSubscriber<SaveNewArea> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<UareaList>.
     */
    void uAreaList(DefaultSubscriber<List<UareaList>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<HealthAssessmentResponse>.
     */
    void getHealthAssessment(DefaultSubscriber<List<HealthAssessmentResponse>> defaultSubscriber,Map<String, Object> params);

    /**
     * The result is a List<CommonResponse>.
     */
    void saveSupplementInfo(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List of the lib_db entity ShopCustomerServiceBean.
     */
    void shopUnreadMessage(DefaultSubscriber<List<ShopCustomerServiceBean>> defaultSubscriber,Map<String, Object> params);

    /**
     * The result is a List of the lib_db entity HealthConsultChatInfo.
     */
    void consultUnreadMessage(DefaultSubscriber<List<HealthConsultChatInfo>> defaultSubscriber, Map<String, Object> params);

    /**
     * Typed to a boxed Integer, so the subscriber receives an object rather than a primitive int.
     */
    void consultAlreadyReadMessage(DefaultSubscriber<Integer> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<String>.
     */
    void quickMessage(DefaultSubscriber<List<String>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<MyConsultSessionListResponse>.
     */
    void consultSessionList(DefaultSubscriber<List<MyConsultSessionListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields OneTopicResponse. getBlogTopicList returns the list form.
     */
    void getOneBlogTopic(DefaultSubscriber<OneTopicResponse> defaultSubscriber,Map<String, Object> params);

    /**
     * The result is a List<SportSouvenirGoodsDetailResponse>.
     */
    void getGoodsSpecsDetails(DefaultSubscriber<List<SportSouvenirGoodsDetailResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ActiveInfoDetails.
     */
    void activeInfoDetails(DefaultSubscriber<ActiveInfoDetails> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CommonResponse.
     */
    void userExitTeam(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes activity_id then userId as two Strings, so reversing them compiles without error.
     */
    void joinCompeteFive(DefaultSubscriber<JoinCompeteFive> defaultSubscriber, String activity_id,String userId);
    /**
     * The result is a List<HealthIndexRankMsgResponse>.
     */
    void getHealthNews(DefaultSubscriber<List<HealthIndexRankMsgResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<AcidDataResponse>.
     */
    void getUricAcidData(DefaultSubscriber<List<AcidDataResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ConfirmationUserDataResponse.
     */
    void confirmationUserData(DefaultSubscriber<ConfirmationUserDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes an int userid only and yields a List<WorldClockCity>.
     */
    void worldClockCityList(DefaultSubscriber<List<WorldClockCity>> defaultSubscriber, int userid);

    /**
     * Yields BlogClubRankResponse.
     */
    void blogClubRankList(DefaultSubscriber<BlogClubRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes two ints, lastDate then day. Their order is not checked by the compiler.
     */
    void watchFunctionsNoData(DefaultSubscriber<WatchFunctionsNoResponse> defaultSubscriber, int lastDate, int day);

    /**
     * orderInfo gives one OrderDetailResponse, and Orders gives the AllOrderResponse wrapper.
     */
    void orderInfo(DefaultSubscriber<OrderDetailResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields AllOrderResponse. The method name starts with a capital letter.
     */
    void Orders(DefaultSubscriber<AllOrderResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * operateOrder and delCartGoods share MessageRespose, spelled as declared.
     */
    void operateOrder(DefaultSubscriber<MessageRespose> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DrainageIcon from the shop package.
     */
    void drainageIcon(DefaultSubscriber<DrainageIcon> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<CarGoodsCoupon>.
     */
    void getCarGoodsCoupon(DefaultSubscriber<List<CarGoodsCoupon>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields InvitationCodeResponse.
     */
    void userInvitationCode(DefaultSubscriber<InvitationCodeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HomeMedalInfo.
     */
    void userMedalLastInfo(DefaultSubscriber<HomeMedalInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * The three heart detail calls share NewHeartDetailsResponse and take a map, unlike the oxygen
     * calls, which take year and month ints.
     */
    void newHeartDayDetails(DefaultSubscriber<NewHeartDetailsResponse> defaultSubscriber, Map<String, Object> params);
    /**
     * Same signature and type as newHeartDayDetails.
     */
    void newHeartWeekDetails(DefaultSubscriber<NewHeartDetailsResponse> defaultSubscriber, Map<String, Object> params);
    /**
     * Same signature and type as the day and week heart calls.
     */
    void newHeartMonthDetails(DefaultSubscriber<NewHeartDetailsResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields one SixPassingPointDetail.
     */
    void passingPointDetail(DefaultSubscriber<SixPassingPointDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * Adding a custom food needs a Context and a map of its fields.
     */
    void addCustomFoodData(DefaultSubscriber<UploadCustomFoodResponse> defaultSubscriber, Context context, Map<String, Object> map);

    /**
     * The result is a List<ReceiveCoupon>, shared with newProvider.
     */
    void receiveCoupon(DefaultSubscriber<List<ReceiveCoupon>> defaultSubscriber, Map<String, Object> params);

    /**
     * uploadFeedbackPic and uploadFoodPic share UploadFoodPicResponse and the Context-plus-HashMap
     * shape.
     */
    void uploadFeedbackPic(DefaultSubscriber<UploadFoodPicResponse> defaultSubscriber, Context mActivity,HashMap<String, Object> params);
    /**
     * Shares List<ReceiveCoupon> with receiveCoupon.
     */
    void newProvider(DefaultSubscriber<List<ReceiveCoupon>> defaultSubscriber, Map<String, Object> params);

    /**
     * Same signature and type as uploadFeedbackPic.
     */
    void uploadFoodPic(DefaultSubscriber<UploadFoodPicResponse> defaultSubscriber, Context mActivity,HashMap<String, Object> params);
    /**
     * The four VIP calls all take a UserVipBody, so one body class carries the fields for info,
     * package, pay and query.
     */
    void userVipInfo(DefaultSubscriber<UserVipInfoResponse> defaultSubscriber, UserVipBody body);
    /**
     * The result is a List<UserVipPackageResponse>.
     */
    void userVipPackageDetails(DefaultSubscriber<List<UserVipPackageResponse>> defaultSubscriber, UserVipBody body);
    /**
     * Yields VipOrderPayResponse from a UserVipBody.
     */
    void userVipOrderCreatePay(DefaultSubscriber<VipOrderPayResponse> defaultSubscriber, UserVipBody body);
    /**
     * Yields VipOrderQueryResponse from a UserVipBody.
     */
    void userVipOrderQuery(DefaultSubscriber<VipOrderQueryResponse> defaultSubscriber, UserVipBody body);
    /**
     * isShowClothingWeight and hideWeChatStep both yield ClothingWeightShow.
     */
    void isShowClothingWeight(DefaultSubscriber<ClothingWeightShow> weightShowResponse, Map<String, Object> params);
    /**
     * Shares ClothingWeightShow with isShowClothingWeight.
     */
    void hideWeChatStep(DefaultSubscriber<ClothingWeightShow> weightShowResponse, Map<String, Object> params);
    /**
     * Yields CheckNewVersionResponse.
     */
    void checkNewVersion(DefaultSubscriber<CheckNewVersionResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<WalkingVegetableResponse>.
     */
    void healthWalkingVegetableList(DefaultSubscriber<List<WalkingVegetableResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<Integer>.
     */
    void healthWalkingPkCoinNum(DefaultSubscriber<List<Integer>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetDailySign. dailySignImgList returns the image list as a List<DailySignImgList>.
     */
    void getDailySign(DefaultSubscriber<GetDailySign> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthEstimateNumBean.
     */
    void getHealthEstimateNum(DefaultSubscriber<HealthEstimateNumBean> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes three ints: userId, dateType, dayOrDate. The compiler cannot catch a misordering.
     */
    void otherHealthInfo(DefaultSubscriber<OtherHealthInfoBean> callback, int userId,int dateType, int dayOrDate);

    /**
     * Yields OtherHealthDataResponse.
     */
    void otherHealthIndexHide(DefaultSubscriber<OtherHealthDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * An int type comes before the map. GetDisturb and getIsCancellation use the same layout.
     */
    void getWriteOffAccount(DefaultSubscriber<List<CommonResponse>> defaultSubscriber, int type,Map<String, Object> params);

    /**
     * The result is a List<DayCfDetail>.
     */
    void dayCfDetail(DefaultSubscriber<List<DayCfDetail>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ShoppingGoodsMoreResponse>.
     */
    void shopGoodsMore(DefaultSubscriber<List<ShoppingGoodsMoreResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields WeightMagIndexResponse.
     */
    void getWeightMagIndex(DefaultSubscriber<WeightMagIndexResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CheckIsOpenFarmResponse.
     */
    void checkIsOpenFarm(DefaultSubscriber<CheckIsOpenFarmResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares MessageRespose with operateOrder.
     */
    void delCartGoods(DefaultSubscriber<MessageRespose> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ConfirmTime.
     */
    void confirmTime(DefaultSubscriber<ConfirmTime> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubTrackDataResponse.
     */
    void getTrackData(DefaultSubscriber<ClubTrackDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ActivePageConfig>.
     */
    void activePageConfig(DefaultSubscriber<List<ActivePageConfig>> defaultSubscriber, Map<String, Object> params);

    /**
     * The read side of trend and essay collection. trendCollectOrCancel and collectTrendList
     * follow.
     */
    void isCollectEssay(DefaultSubscriber<IsCollectEssayResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CommonResponse for both collect and cancel, so the action is chosen only through
     * params.
     */
    void trendCollectOrCancel(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<TrendCollectResponse>.
     */
    void collectTrendList(DefaultSubscriber<List<TrendCollectResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields StartPkResponse.
     */
    void startPk(DefaultSubscriber<StartPkResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields NewActivePageResponse.
     */
    void newActivePage(DefaultSubscriber<NewActivePageResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields TaskLottState.
     */
    void taskLottState(DefaultSubscriber<TaskLottState> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares List<DayActivePayment> with dayActivePayment.
     */
    void sportInfoFormPay(DefaultSubscriber<List<DayActivePayment>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ShowAnswerResponse.
     */
    void showTaskAnswer(DefaultSubscriber<ShowAnswerResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ShortQuestionNewResponse>.
     */
    void shortQuestionNew(DefaultSubscriber<List<ShortQuestionNewResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ShortAnswerResponse.
     */
    void shortAnswer(DefaultSubscriber<ShortAnswerResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes an int type before the map and yields a List<String>. SetDisturb is the write side and
     * takes two maps.
     */
    void GetDisturb(DefaultSubscriber<List<String>> defaultSubscriber, int type,Map<String, Object> params);

    /**
     * The result is a List<ShortSeeQuestionShowResponse>.
     */
    void shortSeeQuestionShow(DefaultSubscriber<List<ShortSeeQuestionShowResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<CustListResponse>. The name starts with a capital letter.
     */
    void ActivityCustList(DefaultSubscriber<List<CustListResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields EditCustResponse.
     */
    void editActivityCust(DefaultSubscriber<EditCustResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<CustomCompeteStatusResponse>.
     */
    void customCompeteList(DefaultSubscriber<List<CustomCompeteStatusResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The club calls from here to getDirectBroadcastData each return their own temp4club result
     * class, so no two of them share a subscriber type.
     */
    void getClubActivityData(DefaultSubscriber<ClubActivityDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubSearchAreaDataResponse.
     */
    void getClubSearchAreaData(DefaultSubscriber<ClubSearchAreaDataResponse> defaultSubscriber, Map<String, Object> params);
    /**
     * Yields ClubActivityInfoDataResponse.
     */
    void getClubActivityInfoData(DefaultSubscriber<ClubActivityInfoDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubRecommendDataResponse.
     */
    void getClubRecommendData(DefaultSubscriber<ClubRecommendDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubNearbyAreaDataResponse.
     */
    void getClubNearbyAreaData(DefaultSubscriber<ClubNearbyAreaDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubNearbyDataResponse.
     */
    void getClubNearbyData(DefaultSubscriber<ClubNearbyDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubMyActivityDataResponse.
     */
    void getClubMyActivityData(DefaultSubscriber<ClubMyActivityDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * getClubBillboardData and getClubBillboardType return separate classes.
     */
    void getClubBillboardData(DefaultSubscriber<ClubBillboardDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubBillboardTypeResponse.
     */
    void getClubBillboardType(DefaultSubscriber<ClubBillboardTypeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubActivityMemberDataResponse.
     */
    void getClubActivityMemberData(DefaultSubscriber<ClubActivityMemberDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DirectBroadcastDataResponse.
     */
    void getDirectBroadcastData(DefaultSubscriber<DirectBroadcastDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<BulletDataResponse>. bulletScreenAdd writes and returns CommonResponse.
     */
    void bulletScreenIndex(DefaultSubscriber<List<BulletDataResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CommonResponse.
     */
    void bulletScreenAdd(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ClubActivityCheckInResponse. The name starts with a capital letter.
     */
    void ClubActivityCheckIn(DefaultSubscriber<ClubActivityCheckInResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a userId String after params and yields UserActiveDataResponse.
     */
    void getUserActiveData(DefaultSubscriber<UserActiveDataResponse> defaultSubscriber, Map<String, Object> params, String userId);

    /**
     * Takes a HashMap<String, RequestBody> and no part list. The result is a plain String.
     */
    void submitMediaContribute(DefaultSubscriber<String> defaultSubscriber,HashMap<String, RequestBody> map);

    /**
     * Yields RenownMedalDetailResponse.
     */
    void stepRankBannerDetail(DefaultSubscriber<RenownMedalDetailResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ActiveThemeRuleResponse.
     */
    void getActiveThemeRule(DefaultSubscriber<ActiveThemeRuleResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<SendReportResponse>.
     */
    void sendReportRequest(DefaultSubscriber<List<SendReportResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares List<ConfirmGenderResponse> with setConfirmGender.
     */
    void getConfirmStatus(DefaultSubscriber<List<ConfirmGenderResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MakePlansResponse.
     */
    void makePlans(DefaultSubscriber<MakePlansResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares HealthRankResponse with getMessageRead, editHealthRank and addLikeFriends.
     */
    void getHealthRank(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthRankDateResponse, not HealthRankResponse.
     */
    void getIndexRanking(DefaultSubscriber<HealthRankDateResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares HealthRankResponse with getHealthRank.
     */
    void editHealthRank(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Also yields HealthRankResponse.
     */
    void addLikeFriends(DefaultSubscriber<HealthRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap and shares List<CreateTeamResponse> with the team operations.
     */
    void createGroup(DefaultSubscriber<List<CreateTeamResponse>> defaultSubscriber, Context mActivity,HashMap<String, Object> params);

    /**
     * The result is a List<QrCodePara>.
     */
    void qrCodePara(DefaultSubscriber<List<QrCodePara>> callback, Map<String, Object> params);

    /**
     * Takes an AiHealthSuggestedBody. The result class AiHealthSuggestedResponse is imported from
     * the module_health package, not from lib_http.
     */
    void aiHealthSuggested(DefaultSubscriber<AiHealthSuggestedResponse> callback,AiHealthSuggestedBody body);

    /**
     * Shares ArticleListResponse with getArticleList but takes no url argument.
     */
    void getSleepNewList(DefaultSubscriber<ArticleListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * aiHealthAssistantHome, aiHealthRecord, aiHealthHistory and aiHealthStartAi all take an
     * AiHealthTalkBody and differ in their result types.
     */
    void aiHealthAssistantHome(DefaultSubscriber<AiHealthTalkResponse> defaultSubscriber, AiHealthTalkBody body);

    /**
     * The result is a List<BehaviorIndexTrendResponse>.
     */
    void getBehaviorIndexTrend(DefaultSubscriber<List<BehaviorIndexTrendResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes an AiHealthTalkBody and yields AiHealthInfoResponse.
     */
    void aiHealthRecord(DefaultSubscriber<AiHealthInfoResponse> callback,AiHealthTalkBody body);

    /**
     * Takes an AiHealthTalkBody and yields AiHealthHistoryResponse.
     */
    void aiHealthHistory(DefaultSubscriber<AiHealthHistoryResponse> callback,AiHealthTalkBody body);

    /**
     * Takes an AiHealthTalkBody and yields AiHealthStartResponse.
     */
    void aiHealthStartAi(DefaultSubscriber<AiHealthStartResponse> callback,AiHealthTalkBody body);

    /**
     * Takes an AiHealthSessionBody, shared with aiHealthSessionStatus. The result class comes from
     * the module_health package.
     */
    void aiHealthCloseSession(DefaultSubscriber<AiHealthCloseSessionResponse> callback,AiHealthSessionBody body);

    /**
     * Takes an AiHealthSessionBody and yields AiHealthSessionResponse.
     */
    void aiHealthSessionStatus(DefaultSubscriber<AiHealthSessionResponse> callback, AiHealthSessionBody body);

    /**
     * Takes no input beyond the subscriber.
     */
    void loginUserNumber(DefaultSubscriber<LoginUserNumber> callback);

    /**
     * Yields BindingPhoneNumResponse. The name starts with a capital letter.
     */
    void BindingPhoneNum(DefaultSubscriber<BindingPhoneNumResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields PersonalInfoConfirmResponse.
     */
    void PersonSignInfoConfirm(DefaultSubscriber<PersonalInfoConfirmResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a typed RegisterRequest, as login takes a LoginRequest.
     */
    void Register(DefaultSubscriber<RegisterResponse> defaultSubscriber, RegisterRequest request);

    /**
     * Takes params and body maps. Both share the Map<String, Object> type, so their order must be
     * checked by eye.
     */
    void SetDisturb(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> body);

    /**
     * Yields TrainData. This differs from getTrainIndex, which yields the TrainIndex class.
     */
    void TrainIndex(DefaultSubscriber<TrainData> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields WriteBlogResponse.
     */
    void WriteBlog(DefaultSubscriber<WriteBlogResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields Active6Idex, named as the class is declared.
     */
    void active6Idex(DefaultSubscriber<Active6Idex> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares List<ActiveUsersResponse> with selectActiveUser.
     */
    void activeUsers(DefaultSubscriber<List<ActiveUsersResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<ActivitiesRecommendResponse>. activitiesSignup is the write and returns
     * CommonResponse.
     */
    void activitiesRecommendList(DefaultSubscriber<List<ActivitiesRecommendResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields CommonResponse.
     */
    void activitiesSignup(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields AdvertRecommendBean.
     */
    void advertRecommend(DefaultSubscriber<AdvertRecommendBean> defaultSubscriber, Map<String, Object> params);

    /**
     * aiSquatComplete and aiSquatUpdateGoal take an AiSquatCompleteBody; aiSquatHome and
     * aiSquatRanking take an AiSquatRankBody.
     */
    void aiSquatComplete(DefaultSubscriber<AiSquatCompleteResponse> callback, AiSquatCompleteBody body);

    /**
     * Takes an AiSquatHistoryBody.
     */
    void aiSquatHistory(DefaultSubscriber<AiSquatHistoryResponse> callback, AiSquatHistoryBody body);

    /**
     * Takes an AiSquatRankBody, like aiSquatRanking, but yields AiSquatHomeResponse.
     */
    void aiSquatHome(DefaultSubscriber<AiSquatHomeResponse> callback, AiSquatRankBody body);

    /**
     * Takes an AiSquatLikeBody and shares AiSquatUpdateResponse with aiSquatUpdateGoal.
     */
    void aiSquatLike(DefaultSubscriber<AiSquatUpdateResponse> callback, AiSquatLikeBody body);

    /**
     * Takes an AiSquatRankBody and yields AiSquatRankResponse.
     */
    void aiSquatRanking(DefaultSubscriber<AiSquatRankResponse> callback, AiSquatRankBody body);

    /**
     * Takes an AiSquatCompleteBody, the same body class as aiSquatComplete, and yields
     * AiSquatUpdateResponse.
     */
    void aiSquatUpdateGoal(DefaultSubscriber<AiSquatUpdateResponse> callback, AiSquatCompleteBody body);

    /**
     * Takes a deviceId and a data String and shares List<UploadResponse> with the other device
     * uploads.
     */
    void bloodDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data);

    /**
     * Takes a device id only and shares BloodDownLoad with the other download calls.
     */
    void bloodDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID);

    /**
     * Takes params then body, both Map<String, Object>, as in checkPhone.
     */
    void changePassword(DefaultSubscriber<CommonResponse> defaultSubscriber, Map<String, Object> params, Map<String, Object> body);

    /**
     * Yields SubmitOrderResponse.
     */
    void commitOrder(DefaultSubscriber<SubmitOrderResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields couponDetail, a class whose name starts with a lowercase letter.
     */
    void couponInfo(DefaultSubscriber<couponDetail> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<DailySignImgList>.
     */
    void dailySignImgList(DefaultSubscriber<List<DailySignImgList>> defaultSubscriber, Map<String, Object> params);

    /**
     * The dial calls (delUserDial, downDial, useDial, userDialList, upUserDial) each return their
     * own watch package type.
     */
    void delUserDial(DefaultSubscriber<DelUserDial> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DissoluGroup.
     */
    void dissoluGroup(DefaultSubscriber<DissoluGroup> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields DownDial.
     */
    void downDial(DefaultSubscriber<DownDial> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a single String value and no map.
     */
    void downExpressionList(DefaultSubscriber<ShopExpressionResponse> defaultSubscriber, String value);

    /**
     * Yields Exist from the watch package.
     */
    void exist(DefaultSubscriber<Exist> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<GetActiveSignUp>, a different class from the ActiveSignUp list of
     * getActiveSignUp.
     */
    void getActiveSignUp1(DefaultSubscriber<List<GetActiveSignUp>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields TopicListResponse.
     */
    void getBlogTopicList(DefaultSubscriber<TopicListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<BloodUserInfo>.
     */
    void getBloodUserInfo(DefaultSubscriber<List<BloodUserInfo>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetFoodDataResponse.
     */
    void getFoodData(DefaultSubscriber<GetFoodDataResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares DeviceUpgradeInfoResponse with getDeviceUpgradeInfo.
     */
    void getHeartWatch(DefaultSubscriber<DeviceUpgradeInfoResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes an int type before the map, like getWriteOffAccount.
     */
    void getIsCancellation(DefaultSubscriber<IsCancellationResponse> defaultSubscriber, int type, Map<String, Object> params);

    /**
     * Typed to the device package's TempDelete, the same class deleteTempera returns as list
     * elements.
     */
    void getIsFriend(DefaultSubscriber<TempDelete> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MyActionResponse.
     */
    void getMyActions(DefaultSubscriber<MyActionResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MyFeedbackListResponse.
     */
    void getMyFeedbackList(DefaultSubscriber<MyFeedbackListResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a deviceId and a data String and shares List<UploadResponse>.
     */
    void hba1cDataUpload(DefaultSubscriber<List<UploadResponse>> defaultSubscriber, String deviceId, String data);

    /**
     * Takes a device id only and shares BloodDownLoad.
     */
    void hba1cDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID);

    /**
     * healthCoinBalance reads and healthCoinDeduct writes, each with its own type.
     */
    void healthCoinBalance(DefaultSubscriber<HealthCoinBalanceResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HealthCoinDeductResponse.
     */
    void healthCoinDeduct(DefaultSubscriber<HealthCoinDeductResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * The result is a List<WalkingPkMessageResponse>.
     */
    void healthWalkingPkMessage(DefaultSubscriber<List<WalkingPkMessageResponse>> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields HistoryPrescribeBean.
     */
    void historySportPrescribe(DefaultSubscriber<HistoryPrescribeBean> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a typed LoginRequest and yields LoginResponse.
     */
    void login(DefaultSubscriber<LoginResponse> defaultSubscriber, LoginRequest request);

    /**
     * Yields MemberProfileNew.
     */
    void memberProfileNew(DefaultSubscriber<MemberProfileNew> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields MessageBoardTypeResponse.
     */
    void messageBoardBelongTo(DefaultSubscriber<MessageBoardTypeResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares MonthAndYear with the calendar calls.
     */
    void metWatchCalendar(DefaultSubscriber<MonthAndYear> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a device id only and shares BloodDownLoad.
     */
    void otherScreenDownLoad(DefaultSubscriber<BloodDownLoad> defaultSubscriber, String deviceID);

    /**
     * Takes only a data String, with no device id, unlike the other upload calls.
     */
    void otherUploadData(DefaultSubscriber<OtherUploadDataBean> defaultSubscriber, String data);

    /**
     * Yields a single PayCommitOrderResponse, not the List from sportCommitOrder.
     */
    void payCommitOrder(DefaultSubscriber<PayCommitOrderResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields ReceiveAward.
     */
    void receiveAward(DefaultSubscriber<ReceiveAward> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields GetVerResponse, unlike getVerifyCode, which yields CommonSpecialResponse.
     */
    void sendVerificationCode(DefaultSubscriber<GetVerResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Shares AddAddressResponse with editAddress.
     */
    void setDefaultAddress(DefaultSubscriber<AddAddressResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields a single StepFriendRankResponse, unlike the List from communityStepRanking.
     */
    void stepFriendRanking(DefaultSubscriber<StepFriendRankResponse> defaultSubscriber, Map<String, Object> params);

    /**
     * Takes a Context and a HashMap and yields UpUserDial.
     */
    void upUserDial(DefaultSubscriber<UpUserDial> defaultSubscriber, Context context, HashMap<String, Object> params);

    /**
     * Yields UpointArriveInfo.
     */
    void upointArriveInfo(DefaultSubscriber<UpointArriveInfo> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UseDial.
     */
    void useDial(DefaultSubscriber<UseDial> defaultSubscriber, Map<String, Object> params);

    /**
     * Yields UserDialList as one object, not a java.util.List.
     */
    void userDialList(DefaultSubscriber<UserDialList> defaultSubscriber, Map<String, Object> params);

}
