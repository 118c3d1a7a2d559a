/*
 * Declares a Retrofit service interface for the app's HTTP layer. Retrofit builds the
 * implementation at runtime, so the interface holds no state, and any order of calls is the
 * server's concern, not the code's. Most methods take the full endpoint as a per-call @Url string.
 * The rest put an absolute URL in the annotation, which overrides any base URL. Inputs reach the
 * server as form fields from a map, as query parameters, as multipart part maps, as path segments,
 * or as a whole object serialized by the configured converter. Every method except downloadFile
 * returns a Flowable that sends the request when subscribed, and the reply is decoded into
 * HttpResult, BaseResult, BaseResultShop or, for a few endpoints, a bare response type.
 */
package com.lorrero.dascom.lib_http.api;

import com.lorrero.dascom.module_health.ai_health.AiHealthCloseSessionResponse;
import com.lorrero.dascom.module_health.ai_health.AiHealthSuggestedResponse;
import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPtShortDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepTwDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;
import com.lorrero.dascom.lib_db.entity.WalkingState;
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
import com.lorrero.dascom.lib_http.response.CitiResponse;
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
import com.lorrero.dascom.lib_http.response.OrderInvoiceDetailResponse;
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
import com.lorrero.dascom.lib_http.response.SaveOrderInvoiceInfoResponse;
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
import com.lorrero.dascom.lib_http.response.blood.OtherScdataTargetBean;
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
import com.lorrero.dascom.lib_http.response.sport_entries.SportActibeKeepsakeBean;
import com.lorrero.dascom.lib_http.response.sport_entries.SportEntriesSelTargetResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportExamineTeamMemberResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportFlagResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportInfoFormResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean;
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelSouvenirResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelTeamResponseKt;
import com.lorrero.dascom.lib_http.response.sport_entries.SportSouvenirGoodsDetailResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamLevelResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamMemberAuditResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportUnitTeamDetailResponse;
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
import com.lorrero.dascom.lib_http.response.train.AddCampCourse;
import com.lorrero.dascom.lib_http.response.train.CampDetail;
import com.lorrero.dascom.lib_http.response.train.CampDetailData;
import com.lorrero.dascom.lib_http.response.train.CampIntroduction;
import com.lorrero.dascom.lib_http.response.train.CampList;
import com.lorrero.dascom.lib_http.response.train.CancelCampCustomize;
import com.lorrero.dascom.lib_http.response.train.ClockIn;
import com.lorrero.dascom.lib_http.response.train.CourseIntroduction;
import com.lorrero.dascom.lib_http.response.train.CourseList;
import com.lorrero.dascom.lib_http.response.train.CustomizInfo;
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
import com.lorrero.dascom.lib_http.result.BaseResultShop;
import com.lorrero.dascom.lib_http.result.HttpResult;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataResponse;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Flowable return types need an RxJava 3 call adapter registered on the Retrofit instance. Without
 * one, creating the service fails for these methods. A non-2xx reply reaches the subscriber as an
 * error rather than as a decoded envelope. Map parameters must not be null and must not contain
 * null keys or values: Retrofit rejects such a map with IllegalArgumentException and sends
 * nothing.
 */
public interface HttpService {


    /**
     * 金币详情
     */
    @GET()
    Flowable<HttpResult<HealthCoinResponse>> getHealthDetail(@Url String url,
                                                              @QueryMap Map<String, Object> map);

    /**
     * 更改最大血压和最小血压(手动输入)
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<ModifyBloodInfoResponse>> modifyBloodInfo(@Url String url,
                                                                  @FieldMap() Map<String, Object>
                                                                          params);

    /**
     * 查询体重
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<WeightMagIndexResponse>> getWeightMagIndex(@Url String url,
                                                                   @FieldMap() Map<String, Object>
                                                                           params);

    /**
     * 上次节点的时间
     */
    @FormUrlEncoded
    @POST()
    Flowable<BaseResult<LastTimeResponse>> lastTimeDiet(@Url String url,
                                                        @FieldMap() Map<String, Object> params);

    /**
     * Encodes each map entry as one form field through its string form, so {"userId": 5, "size":
     * 30} becomes the body userId=5&size=30, in the map's iteration order. The reply is decoded
     * into HttpResult wrapping SetTargetSizeResponse.
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<SetTargetSizeResponse>> setTargetSize(@Url String url,
                                                              @FieldMap() Map<String, Object>
                                                                      params);


    /**
     * 上传成长记录
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<UploadFoodRecordDataResponse>> uploadFoodRecordData(@Url String url,
                                                                            @FieldMap() Map<String, Object> params);

    /**
     * 获取成长记录
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<GetFoodListDataResponse>> getFoodListData(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Form POST to the caller-supplied URL. An empty map still sends a POST, with an empty form
     * body, because form encoding is chosen by the annotation and not by how many entries the map
     * holds. The reply is decoded into HttpResult with a GetVerResponse payload.
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<GetVerResponse>> sendVerificationCode(@Url String url,
                                                              @FieldMap() Map<String, Object> params);


    /**
     * 获取全部卡券
     */
    @FormUrlEncoded
    @POST()
    Flowable<BaseResult<ReceiveCoupon>> getAllGoodsTicket(@Url String url,
                                                          @FieldMap() Map<String, Object> params);

    /**
     * 领取卡券
     */
    @FormUrlEncoded
    @POST()
    Flowable<BaseResult<List<ReceiveCoupon>>> receiveCoupon(@Url String url,
                                                            @FieldMap() Map<String, Object> params);

    /**
     * 提供卡券 newProvider
     */
    @FormUrlEncoded
    @POST()
    Flowable<BaseResult<List<ReceiveCoupon>>> newProvider(@Url String url,
                                                          @FieldMap() Map<String, Object> params);

    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<AddAddressResponse>> editAddress(@Url String url,
                                                         @FieldMap() Map<String, Object> params);

    /**
     * 获取用户地址信息
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<MemberAddressListResponse>> getAddressList(@Url String url,
                                                                   @FieldMap() Map<String, Object> params);

    /**
     * 设置默认
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<AddAddressResponse>> setDefaultAddress(@Url String url,
                                                               @FieldMap() Map<String, Object> params);

    /**
     * 获取测量结果
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<ConfirmationUserDataResponse>> confirmationUserData(@Url String url,
                                                                            @FieldMap() Map<String, Object> params);

    /**
     * Sends the map as form fields and decodes the reply as HttpResult carrying
     * GetUploadDateResponse. The URL must be a full endpoint or one the Retrofit base URL can
     * resolve.
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<GetUploadDateResponse>> getUploadDateMessage(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * Same request shape as getUploadDateMessage: a form body built from the map. The reply is
     * decoded into a GetCompareDateResponse payload inside HttpResult.
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<GetCompareDateResponse>> getCompareDateMessage(@Url String url,
                                                                       @FieldMap() Map<String, Object> params);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<SubmitOrderResponse>> commitOrder(@Url String url,
                                                          @FieldMap() Map<String, Object> params);

    /**
     * 获取订单支付信息
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<PayIndexResponse>> payIndex(@Url String url,
                                                    @FieldMap() Map<String, Object> params);

    /**
     * 支付提交订单
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<PayCommitOrderResponse>> payCommitOrder(@Url String url,
                                                                @FieldMap() Map<String, Object> params);

    /**
     * 获取对应订单信息
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<OrderDetailResponse>> orderInfo(@Url String url,
                                                        @FieldMap() Map<String, Object> params);

    /**
     * 获取所有订单信息
     */
    @FormUrlEncoded
    @POST()
    Flowable<HttpResult<AllOrderResponse>> Orders(@Url String url,
                                                  @FieldMap() Map<String, Object> params);

    /**
     * 获取心率数据
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/User_HeartRate_Service/GetUserHeartRateDatas")
    Flowable<HttpResult<HeartDataResponse>> getHeartData(@Field("ReqMessageBody")
                                                                 String ReqMessageBody);

    /**
     * 获取与之相关的uid列表
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/Friend_Service/info")
    Flowable<FriendStatueResponse> getFriendStatue(@FieldMap() Map<String, Object> params);

    /**
     * 查询是否绑定
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/WxLogin_Reguser_Service/GetUserLogin")
    Flowable<HttpResult<AccountBind>> getIsBind(@FieldMap Map<String, Object> params);

    /**
     * 微信登录查询是否绑定
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/WxLogin_Reguser_Service/CheckPhoneNew")
    Flowable<HttpResult<CheckPhone>> getCheckPhone(@FieldMap Map<String, Object> params);


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/GetUserLogin")
    Flowable<HttpResult<LoginResponse>> login(@Field("ReqMessageBody") String ReqMessageBody);

    /**
     * 获取完整的userInfo
     */
    @GET("https://phone.service.example/phoneServer/Login_Reguser_Service/GetUserInfo")
    Flowable<HttpResult<UserInfoResponse>> getUserInfo(@QueryMap Map<String, Object> map,
                                                       @Header("userid") String userId);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/RegisterByPwd")
    Flowable<HttpResult<RegisterResponse>> Register(@Field("ReqMessageBody")
                                                            String ReqMessageBody);

    /**
     * 获取用户设备信息
     */
    @GET("https://phone.service.example/phoneServer/app/device/info")
    Flowable<BaseResult<LoginUserNumber>> loginUserNumber();

    /**
     * 获取活动信息
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ActiveDescInfoResponse>> getActiveDescInfo(@Url String url,
                                                                    @FieldMap() Map<String, Object>
                                                                            params);

    /**
     * 获取活动主题规则
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ActiveThemeRuleResponse>> getActiveThemeRule(@Url String url,
                                                                     @FieldMap() Map<String, Object>
                                                                             params);

    /**
     * 获取活动奖励
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<AwardTar>>> getAwardTar(@Url String url,
                                                     @FieldMap() Map<String, Object> params);


    /**
     * 上传用户图片添加地址
     */
    @Multipart
    @POST
    Flowable<HttpResult<UploadPicResponse>> uploadPicData(@Url String url, @PartMap Map<String,
            RequestBody> map);

    /**
     * 活动详情
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ActiveInfoDetails>> activeInfoDetails(@Url String url,
                                                              @FieldMap() Map<String, Object>
                                                                      params);

    /**
     * Declared with the raw BaseResult type, so no payload class is fixed for decoding. Callers
     * read the data field without generic type checks and must cast it to whatever the converter
     * produced.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult> saveActiveGoods(@Url String url,
                                         @FieldMap() Map<String, Object> params);

    /**
     * 查询活动日活动信息(gsp)
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<OneDayCompeteResponse>>> getOneDayActInfo(@Url String url,
                                                                        @FieldMap() Map<String, Object> params);

    /**
     * 查询活动日活动记录
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<List<HistoryResponse>>>> pkHistoryInfo(@Url String url,
                                                                    @FieldMap() Map<String, Object> params);

    /**
     * 查询合券信息
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<couponDetail>> couponInfo(@Url String url,
                                                  @FieldMap() Map<String, Object> params);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SignInfoResponse>>> getSignInfo(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * 获取编辑目标信息
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MakePlansResponse>> makePlans(@Url String url,
                                                      @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose reply is decoded into BaseResult holding a single UserStateResponse, not a
     * list.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<UserStateResponse>> getUserState(@Url String url,
                                                         @FieldMap() Map<String, Object> params);

    /**
     * 获取鲜花列表
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetFlowerDataResponse>> getFlowerDate(@Url String url,
                                                              @FieldMap() Map<String, Object> params);

    /**
     * Posts the map as form fields and decodes the reply into BaseResult with one
     * OrderInvoiceDetailResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<OrderInvoiceDetailResponse>> getInvoiceDetail(@Url String url,
                                                                      @FieldMap() Map<String, Object> params);

    /**
     * 保存发票信息
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SaveOrderInvoiceInfoResponse>> saveInvoiceDetail(@Url String url,
                                                                         @FieldMap() Map<String, Object> params);

    /**
     * Form POST. The reply's data is decoded as a list of GainCouponList, so a server reply
     * holding a single object instead of an array fails to decode.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<GainCouponList>>> gainCouponList(@Url String url,
                                                              @FieldMap() Map<String, Object> params);

    /**
     * 查询活动日活动别称（参与活动显示相关信息）
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CompeteHeaderResponse>>> actLogoName(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Posts form fields from the map and expects BaseResult whose data is a JSON array of
     * CarGoodsCoupon items.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CarGoodsCoupon>>> getCarGoodsCoupon(@Url String url,
                                                                 @FieldMap() Map<String, Object> params);

    /**
     * 获取PK链接
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<PkResponse>> getPkSpecialarea(@Url String url,
                                                      @FieldMap() Map<String, Object> params);

    /**
     * Form POST to the given URL. The reply is decoded into HttpResult with a
     * GetPermissionResponse payload, the HttpResult envelope rather than BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetPermissionResponse>> getPermissionRequest(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * 主页签到
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SignInResponse>> doSignIn(@Url String url,
                                                  @FieldMap() Map<String, Object> params);

    /**
     * 查询商品详情list数据
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GoodsDetailResponse>> getGoodsDetailListData(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<AddShopCartResponse>> getAddShopCartData(@Url String url,
                                                                 @FieldMap() Map<String, Object> params);

    /**
     * 查询购物车商品
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ShopCarResponse>> getShopCarListData(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * 查询商铺商品列表
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GoodsListResponse>> getShopListData(@Url String url,
                                                            @FieldMap() Map<String, Object> params);

    /**
     * Sends the map form-encoded and decodes an HttpResult wrapping ArticleListResponse.
     * getSleepNewList uses the same payload type.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ArticleListResponse>> getArticleList(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<IsCollectEssayResponse>> isCollectEssay(@Url String url,
                                                                @FieldMap() Map<String, Object> params);

    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/getDeviceInfo")
    @FormUrlEncoded
    Flowable<BaseResult<List<DeviceInfoResponse>>> getDeviceInfo(@FieldMap Map<String, Object> params);

    /**
     * The int userid becomes the final path segment through its string form: 1024 yields a path
     * ending in WriteOff/1024. The map travels as form fields, and the reply is a list of
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/WriteOff/{userid}")
    Flowable<BaseResult<List<CommonResponse>>> getWriteOffAccount(@Path("userid") int userid, @FieldMap Map<String, Object> params);

    /**
     * Form POST whose data is decoded as a list of CommonResponse. delCollectionEssay uses the
     * same request and reply shape, so only the URL and the fields tell them apart.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CommonResponse>>> addCollectionEssay(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Mirrors addCollectionEssay in shape: form fields in, BaseResult holding a list of
     * CommonResponse out.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CommonResponse>>> delCollectionEssay(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * The payload is a boxed Integer. If the server leaves data out, it comes back null, and
     * unboxing it into an int throws NullPointerException.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<Integer>> consultAlreadyReadMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is decoded as a list of MyConsultSessionListResponse entries.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<MyConsultSessionListResponse>>> consultSessionList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * The list elements are the database entity HealthConsultChatInfo, so the JSON is decoded
     * straight into that entity class. Its field mapping has to match the server's keys.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<HealthConsultChatInfo>>> consultUnreadMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Posts the map as form fields and decodes one AcidTimeAndIdRespone object as the BaseResult
     * payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<AcidTimeAndIdRespone>> getUricAcidTimeList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST returning a list of AcidDataResponse. getDataTagInfo decodes the same class as a
     * single object instead.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<AcidDataResponse>>> getUricAcidData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes the data as a list of HealthAssessmentResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<HealthAssessmentResponse>>> getHealthAssessment(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ConfirmGenderResponse, the same reply shape as
     * getConfirmStatus.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ConfirmGenderResponse>>> setConfirmGender(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Uses the request and reply shape of setConfirmGender. Only the URL and the field values
     * given by the caller distinguish the two calls.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ConfirmGenderResponse>>> getConfirmStatus(@Url String url,
                                                                       @FieldMap() Map<String, Object> params);

    /**
     * Decodes a single AcidDataResponse as the payload, where getUricAcidData expects a list of
     * the same class.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<AcidDataResponse>> getDataTagInfo(@Url String url,
                                                          @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a JSON array of CompeteMemberListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CompeteMemberListResponse>>> getCompeteMemberData(@Url String url,
                                                                               @FieldMap() Map<String, Object> params);


    /**
     * Posts the map as form fields and decodes the data as a list of BulletDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BulletDataResponse>>> bulletScreenIndex(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single CommonResponse payload rather than a list.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> bulletScreenAdd(@Url String url,
                                                         @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping UserDeviceResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<UserDeviceResponse>> getUserDevice(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of FoodTypeListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<FoodTypeListResponse>>> getFoodTypeListData(@Url String url,
                                                                         @FieldMap() Map<String, Object> params);

    /**
     * Form POST returning a list of FoodByTypeResponse under BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<FoodByTypeResponse>>> getFoodByType(@Url String url,
                                                                 @FieldMap() Map<String, Object> params);

    /**
     * Sends the map form-encoded and decodes one FoodUnitsResponse object as the payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<FoodUnitsResponse>> getFoodUnitsType(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying CommentsResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CommentsResponse>> getCommentsListData(@Url String url,
                                                               @FieldMap() Map<String, Object> params);

    /**
     * Posts the map as form fields and decodes the data as a list of RecordByTypeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<RecordByTypeResponse>>> getRecordByType(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of VideoInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<VideoInfo>>> getVideoData(@Url String url,
                                                       @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes BaseResult with one PersonalInfoConfirmResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<PersonalInfoConfirmResponse>> PersonSignInfoConfirm(@Url String url,
                                                                            @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single ActiveIsSignUp payload. getActiveIsSignUp decodes the same class as
     * a list.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ActiveIsSignUp>> getCommonIsSignUp(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping CommentsTypesResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CommentsTypesResponse>> getCommentsTypesData(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST whose map values are plain Objects. Values that are not RequestBody instances
     * are turned into part bodies by the configured request-body converter, so how a String or
     * number is written depends on that converter. Each key becomes the part's form-data name.
     */
    @Multipart
    @POST
    Flowable<BaseResult<DownDial>> downDial(@Url String url,
                                            @PartMap() Map<String, Object> map);

    /**
     * Form POST whose reply is BaseResult with one UserDialList object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<UserDialList>> userDialList(@Url String url,
                                                    @FieldMap() Map<String, Object> params);

    /**
     * Sends the map as form fields and decodes one DelUserDial payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<DelUserDial>> delUserDial(@Url String url,
                                                  @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST whose values are already RequestBody instances. Each body is sent with its
     * own media type and no conversion, and each map key names its part.
     */
    @Multipart
    @POST
    Flowable<BaseResult<UpUserDial>> upUserDial(@Url String url,
                                                @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST decoded into BaseResult carrying UseDial.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<UseDial>> useDial(@Url String url,
                                          @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one DialDetail payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<DialDetail>> dialDetail(@Url String url,
                                                @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose reply data is a single CardShowImg object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CardShowImg>> cardShowImg(@Url String url,
                                                  @FieldMap() Map<String, Object> params);

    /**
     * Posts the map as form fields and decodes the data as a list of TempHistory records.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TempHistory>>> getTemperaData(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is decoded as a list of TempDelete.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TempDelete>>> delTemperature(@Url String url,
                                                          @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping AddCampCourse, the HttpResult envelope
     * rather than BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<AddCampCourse>> addCampCourse(@Url String url,
                                                      @FieldMap() Map<String, Object> params);

    //              成长中心-成长日报
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<DayCfDetail>>> dayCfDetail(@Url String url,
                                                        @FieldMap() Map<String, Object> params);

    /**
     * Form POST returning a list of CancelCampCustomize under BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CancelCampCustomize>>> cancelCampCustomize(@Url String url,
                                                                        @FieldMap() Map<String, Object> params);

    /**
     * Sends the map form-encoded and decodes HttpResult carrying CampIntroduction.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CampIntroduction>> getCampIntroduction(@Url String url,
                                                               @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of CustomizedCourse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CustomizedCourse>>> getCustomizedCourse(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * Posts form fields and decodes one HealthCoinBalanceResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthCoinBalanceResponse>> healthCoinBalance(@Url String url,
                                                                      @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single OtherHealthDataResponse payload under BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<OtherHealthDataResponse>> otherHealthIndexHide(@Url String url,
                                                                       @FieldMap() Map<String, Object> params);

    /**
     * The payload is decoded as TempDelete, the class delTemperature also uses. The reply only
     * fills whichever fields that class maps from the JSON.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<TempDelete>> getIsFriend(@Url String url,
                                                 @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of BloodGeneral.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BloodGeneral>>> getBloodGeneral(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends the map as form fields and decodes the data as a list of BloodInfoDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BloodInfoDataResponse>>> getBloodInfo(@Url String url,
                                                                   @FieldMap() Map<String, Object> params);

    /**
     * Form POST returning a list of BloodFatDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BloodFatDataResponse>>> getBloodFatData(@Url String url,
                                                                     @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a single BloodFatTimeAndIdRespone as the payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<BloodFatTimeAndIdRespone>> getBloodFatTimeList(@Url String url,
                                                                       @FieldMap() Map<String, Object> params);


    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletTcDataService")
    Flowable<BaseResult<List<TempSave>>> saveTemperature(@Field("ReqMessageBody") String data, @Field("commond") String params);

    /**
     * Form POST whose payload is one OfficialResponse. followUsers decodes the same type.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<OfficialResponse>> getOfficial(@Url String url,
                                                       @FieldMap() Map<String, Object> params);


    /**
     * GET to the given URL with two int queries appended: senderId 3 and recipientId 8 add
     * ?senderId=3&recipientId=8. The ints are primitives, so both parameters are always present.
     */
    @GET
    Flowable<BaseResult<IsFriendRelationResponse>> isFriendRelation(@Url String url,
                                                                    @Query("senderId") int senderId, @Query("recipientId") int recipientId);

    /**
     * Form POST decoded into BaseResult with a DeleteOrderResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<DeleteOrderResponse>> getDeleteOrder(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping MyPrizeDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<MyPrizeDataResponse>> getMyPrizeData(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a single MyActionResponse object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MyActionResponse>> getMyActions(@Url String url,
                                                        @FieldMap() Map<String, Object> params);

    /**
     * Posts form fields and decodes the data as a list of BlackListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BlackListResponse>>> getBlackList(@Url String url,
                                                               @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of RankingResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<RankingResponse>>> getRanking(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Sends the map form-encoded and decodes a list of ReblogsResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ReblogsResponse>>> getReblogs(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Form POST with one CommonResponse as the payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> getRemoveRelate(@Url String url,
                                                         @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one RelatedMeResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<RelatedMeResponse>> getRelatedToMeList(@Url String url,
                                                               @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is FriendIsBlackResponse. reportPeopleFriend decodes the same class.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<FriendIsBlackResponse>> getIsBlack(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a single RelatedNumResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<RelatedNumResponse>> getRelatedNum(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Form POST returning a list of RemoveBlackResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<RemoveBlackResponse>>> removeBlackList(@Url String url,
                                                                    @FieldMap() Map<String, Object> params);

    /**
     * Shares its reply type, FriendIsBlackResponse, with getIsBlack. The form fields come from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<FriendIsBlackResponse>> reportPeopleFriend(@Url String url,
                                                                   @FieldMap() Map<String,
                                                                           Object> params);

    /**
     * Multipart POST of prebuilt RequestBody parts, for example an image body keyed by its part
     * name. The reply is decoded into HttpResult with UploadFoodPicResponse, the same type
     * uploadFoodPic returns.
     */
    @Multipart
    @POST
    Flowable<HttpResult<UploadFoodPicResponse>> uploadFeedbackPic(@Url String url, @PartMap() Map<String,
            RequestBody> map);

    /**
     * Form POST whose data is one MessageBoardListResponse object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MessageBoardListResponse>> messageBoardList(@Url String url,
                                                                    @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts, each key naming its part. The reply is BaseResult with
     * one SaveTopicResponse.
     */
    @Multipart
    @POST
    Flowable<BaseResult<SaveTopicResponse>> saveBlogTopic(@Url String url, @PartMap() Map<String,
            RequestBody> map);

    /**
     * Form POST whose data is a list of CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CommonResponse>>> saveBlogSatmp(@Url String url,
                                                             @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes the data as a list of UserBgImgResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<UserBgImgResponse>>> userBackgroundImage(@Url String url,
                                                                      @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST whose payload is decoded as a plain String, so the server's data value must
     * be a JSON string for decoding to succeed.
     */
    @Multipart
    @POST
    Flowable<BaseResult<String>> submitMediaContribute(@Url String url,
                                                       @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST returning a list of TrendCollectResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TrendCollectResponse>>> collectTrendList(@Url String url,
                                                                      @FieldMap() Map<String, Object> params);

    /**
     * No envelope: the whole reply body is delivered as one String. Whether that works depends on
     * the configured converter being able to produce a String from the body.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> getChangePraise(@Url String url,
                                     @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is a single CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> trendCollectOrCancel(@Url String url,
                                                              @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> communityStepPraise(@Url String url,
                                                             @FieldMap() Map<String, Object> params);


    /**
     * Form POST whose data is a list of CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CommonResponse>>> saveSupplementInfo(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Multipart upload of RequestBody parts. The reply uses the BaseResultShop envelope, not
     * BaseResult, with a ShopCustomerUploadResponse payload.
     */
    @Multipart
    @POST
    Flowable<BaseResultShop<ShopCustomerUploadResponse>> uploadPicShopCustomer(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Same request and reply shape as uploadPicShopCustomer. Only the URL and the parts supplied
     * distinguish a video upload from a picture upload.
     */
    @Multipart
    @POST
    Flowable<BaseResultShop<ShopCustomerUploadResponse>> uploadVideoShopCustomer(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Absolute plain-HTTP URL in the annotation. The Object-valued part map goes through the
     * request-body converter. The data is a list of the ShopCustomerServiceBean database entity.
     */
    @Multipart
    @POST("http://socket.service.example/pc-server/mall/get/unReadMessage")
    Flowable<BaseResult<List<ShopCustomerServiceBean>>> shopUnreadMessage(@PartMap() Map<String, Object> map);

    /**
     * Multipart POST to an absolute URL with converter-built parts. The data is decoded as a list
     * of readMessageresponse.
     */
    @Multipart
    @POST("http://socket.service.example/pc-server/mall/update/unReadMessage")
    Flowable<BaseResult<List<readMessageresponse>>> alreadyReadMessage(@PartMap() Map<String, Object> map);

    /**
     * GET whose only input is the userid string placed as the last path segment. A "/" inside the
     * value is percent-encoded, so the value stays a single segment.
     */
    @GET("http://socket.service.example/pc-server/user/get/unRead/{userid}")
    Flowable<BaseResult<shopHealthOtherResponse>> shopHealthOther(@Path("userid") String userid);

    //动态模块接口
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DynamicResponse>> getDynamicPageData(@Url String url,
                                                             @FieldMap() Map<String, Object> body);

    /**
     * POST with no form, multipart or body parameter, so Retrofit sends an empty body. The
     * timestamp string fills the path segment before captcha, and the data is a list of
     * LoginCaptcha.
     */
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/{timestamp}/captcha")
    Flowable<BaseResult<List<LoginCaptcha>>> getLoginCaptcha(@Path("timestamp") String timestamp);

    /**
     * Form POST whose payload is HealthRankResponse, the same type as getHealthRank,
     * getMessageRead and addLikeFriends. Callers need the URL and fields to tell these apart.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthRankResponse>> editHealthRank(@Url String url,
                                                            @FieldMap() Map<String, Object> params);

    /**
     * Form fields in, one HealthRankResponse out, the same shape as editHealthRank.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthRankResponse>> getHealthRank(@Url String url,
                                                           @FieldMap() Map<String, Object> params);

    /**
     * Also decodes HealthRankResponse. The form fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthRankResponse>> getMessageRead(@Url String url,
                                                            @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of HealthIndexRankMsgResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<HealthIndexRankMsgResponse>>> getHealthNews(@Url String url,
                                                                         @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single HealthRankResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthRankResponse>> addLikeFriends(@Url String url,
                                                            @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one HealthRankDateResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthRankDateResponse>> getIndexRanking(@Url String url,
                                                                 @FieldMap() Map<String, Object> params);

    /**
     * GET with userId and day appended as queries: userId 12, day 0 add ?userId=12&day=0. If the
     * given URL already has a query, these are added after it.
     */
    @GET
    Flowable<BaseResult<MetWatchResponse>> metWatchWeekDetails(@Url String url,
                                                               @Query("userId") int userId,
                                                               @Query("day") int day);

    /**
     * GET with userId and page queries. Both are primitive ints, so page 1 is sent as page=1 and
     * neither can be left out.
     */
    @GET
    Flowable<BaseResult<SportsRecordTotalResponse>> sportsRecordTotal(@Url String url,
                                                                      @Query("userId") int userId,
                                                                      @Query("page") int page);

    /**
     * GET with userId and id queries appended to the URL. The payload is one
     * SportsRecordDetailsResponse.
     */
    @GET
    Flowable<BaseResult<SportsRecordDetailsResponse>> sportsRecordDetails(@Url String url,
                                                                          @Query("userId") int userId,
                                                                          @Query("id") int id);

    /**
     * GET with int userId and day queries. The payload type, StressEmotionResponse, is shared with
     * stressEmotionWeekDetails.
     */
    @GET
    Flowable<BaseResult<StressEmotionResponse>> stressEmotionMonthDetails(@Url String url,
                                                                          @Query("userId") int userId,
                                                                          @Query("day") int day);

    /**
     * GET with the same two queries as the month and week variants, but decoded into
     * StressEmotionDayResponse.
     */
    @GET
    Flowable<BaseResult<StressEmotionDayResponse>> stressEmotionDayDetails(@Url String url,
                                                                           @Query("userId") int userId,
                                                                           @Query("day") int day);

    /**
     * Same request shape and payload type as stressEmotionMonthDetails. Only the URL tells them
     * apart.
     */
    @GET
    Flowable<BaseResult<StressEmotionResponse>> stressEmotionWeekDetails(@Url String url,
                                                                         @Query("userId") int userId,
                                                                         @Query("day") int day);

    /**
     * GET with userId and day queries decoded into OxygenWatchResponse. The month and week
     * variants decode the same class.
     */
    @GET
    Flowable<BaseResult<OxygenWatchResponse>> oxygenWatchDayDetails(@Url String url,
                                                                    @Query("userId") int userId,
                                                                    @Query("day") int day);

    /**
     * Same shape as oxygenWatchDayDetails. The URL decides which span the server returns.
     */
    @GET
    Flowable<BaseResult<OxygenWatchResponse>> oxygenWatchMonthDetails(@Url String url,
                                                                      @Query("userId") int userId,
                                                                      @Query("day") int day);

    /**
     * Third variant sharing OxygenWatchResponse and the userId and day queries.
     */
    @GET
    Flowable<BaseResult<OxygenWatchResponse>> oxygenWatchWeekDetails(@Url String url,
                                                                     @Query("userId") int userId,
                                                                     @Query("day") int day);

    /**
     * GET with int userId and day queries, decoded into SugarWatchDayResponse.
     */
    @GET
    Flowable<BaseResult<SugarWatchDayResponse>> sugarWatchDayDetails(@Url String url,
                                                                     @Query("userId") int userId,
                                                                     @Query("day") int day);

    /**
     * GET with userId and day queries. The payload is one NewSportDailyResponse.
     */
    @GET
    Flowable<BaseResult<NewSportDailyResponse>> newSportDailyDetail(@Url String url,
                                                                    @Query("userId") int userId,
                                                                    @Query("day") int day);

    /**
     * Same two int queries, decoded into NewSportMonthlyResponse.
     */
    @GET
    Flowable<BaseResult<NewSportMonthlyResponse>> newSportMonthlyDetail(@Url String url,
                                                                        @Query("userId") int userId,
                                                                        @Query("day") int day);

    /**
     * GET that appends each map entry as a query parameter: {"userId": 4} adds ?userId=4. A null
     * value in the map is rejected before sending.
     */
    @GET
    Flowable<BaseResult<Card>> card(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * GET with map-built query parameters. The payload is one BaseInfo object.
     */
    @GET
    Flowable<BaseResult<BaseInfo>> baseInfo(@Url String url, @QueryMap() Map<String, Object> params);

    //体重管理
    @GET
    Flowable<BaseResult<WeightManage>> weightManage(@Url String url, @QueryMap() Map<String, Object> params);

    //健康数据
    @GET
    Flowable<BaseResult<HealthData>> healthData(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * GET with query parameters from the map, decoded into HomeMedalInfo.
     */
    @GET
    Flowable<BaseResult<HomeMedalInfo>> userMedalLastInfo(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * GET with map-built queries. The payload is an Exist object.
     */
    @GET
    Flowable<BaseResult<Exist>> exist(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * GET with query parameters from the map, decoded into MonthAndYear.
     */
    @GET
    Flowable<BaseResult<MonthAndYear>> monthAndYear(@Url String url, @QueryMap() Map<String, Object> params);

    //    查询体脂组成比例
    @GET
    Flowable<BaseResult<PhpWeightManage>> phpWeightManage(@Url String url, @QueryMap() Map<String, Object> params);

    //新心率详情接口
    @GET
    Flowable<BaseResult<NewHeartDetailsResponse>> newHeartDayDetails(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * Same query-map GET shape as newHeartDayDetails and the same NewHeartDetailsResponse payload.
     * Only the URL tells them apart.
     */
    @GET
    Flowable<BaseResult<NewHeartDetailsResponse>> newHeartWeekDetails(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * Third heart-detail variant: query map in, NewHeartDetailsResponse out.
     */
    @GET
    Flowable<BaseResult<NewHeartDetailsResponse>> newHeartMonthDetails(@Url String url, @QueryMap() Map<String, Object> params);

    //consult相关接口
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<HealthManagerListResponse>>> healthManagerList(@Url String url,
                                                                            @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping RemoveUserResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<RemoveUserResponse>> removeUserRequest(@Url String url,
                                                               @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with SendExamineResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SendExamineResponse>> sendExamineRequest(@Url String url,
                                                                 @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload type, SendSubmitResponse, is shared with sendSubmitRequest.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SendSubmitResponse>> cancelSubmitRequest(@Url String url,
                                                                 @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying IsConfirmDisclDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<IsConfirmDisclDataResponse>> isConfirmDiscl(@Url String url,
                                                                    @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with CheckIsOpenFarmResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CheckIsOpenFarmResponse>> checkIsOpenFarm(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Sends the map form-encoded and decodes HttpResult wrapping AddDisclaimerDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<AddDisclaimerDataResponse>> addDisclaimer(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one MyFeedbackListResponse object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MyFeedbackListResponse>> getMyFeedbackList(@Url String url,
                                                                   @FieldMap() Map<String, Object> params);

    /**
     * The int userid fills the path segment and the map supplies form fields. The data is decoded
     * as a list of strings.
     */
    @POST("https://phone.service.example/phoneServer/user/get/disturb/{userid}")
    @FormUrlEncoded
    Flowable<BaseResult<List<String>>> GetDisturb(@Path("userid") int userid, @FieldMap Map<String, Object> params);

    /**
     * Two field maps feed one form body, in parameter order: baseParams {"userid": 1} and params
     * {"type": 2} give userid=1&type=2. A key present in both maps is sent twice, not merged.
     */
    @POST("https://phone.service.example/phoneServer/user/set/disturb")
    @FormUrlEncoded
    Flowable<BaseResult<CommonResponse>> SetDisturb(@FieldMap Map<String, Object> baseParams, @FieldMap Map<String, Object> params);


    /**
     * Form POST whose payload is one MessageBoardTypeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MessageBoardTypeResponse>> messageBoardBelongTo(@Url String url,
                                                                        @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts. The data is decoded as a list of strings.
     */
    @Multipart
    @POST
    Flowable<BaseResult<List<String>>> addsignImg(@Url String url,
                                                  @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST whose data is a list of DailySignImgList.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<DailySignImgList>>> dailySignImgList(@Url String url,
                                                                  @FieldMap() Map<String, Object> params);

    /**
     * Like getChangePraise, the whole body comes back as a String without an envelope. This relies
     * on the configured converter producing a String.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> getComment(@Url String url,
                                @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload type, SleepTimeResponse, is shared with getSleepTime.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepTimeResponse>> setSleepTime(@Url String url, @FieldMap() Map<String, Object> params);

    //获取健康指数数据
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthEstimateNumBean>> getHealthEstimateNum(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is decoded into the database entity TodayPlanInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<TodayPlanInfo>> getTodayHealthPlan(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Absolute URL with ReqMessageBody and commond form fields. It shares that URL with
     * hba1cDataUpload, so the commond value supplied by the caller is what differs between the two
     * calls.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletGlucoseDataService")
    Flowable<BaseResult<List<UploadResponse>>> glucoseDataUpload(@Field("ReqMessageBody") String data, @Field("commond") String params);


    /**
     * Same URL and field names as glucoseDataUpload. The data is decoded as a list of
     * UploadResponse.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletGlucoseDataService")
    Flowable<BaseResult<List<UploadResponse>>> hba1cDataUpload(@Field("ReqMessageBody") String data, @Field("commond") String params);

    /**
     * Absolute URL and two form fields. A null data or commond string is dropped from the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletBloodDataService")
    Flowable<BaseResult<List<UploadResponse>>> bloodDataUpload(@Field("ReqMessageBody") String data, @Field("commond") String params);

    /**
     * GET to an absolute URL ending in "?". The string is added as the ReqMessageBody query and
     * percent-encoded, so a value of {"a":1} is sent as ReqMessageBody=%7B%22a%22%3A1%7D.
     */
    @GET("https://sync.service.example/JAVA_MODULE/BloodPressureForms/formsHandle?")
    Flowable<BaseResult<BloodDownLoad>> bloodDownLoad(@Query("ReqMessageBody") String params);

    /**
     * Same request shape as bloodDownLoad: a single encoded ReqMessageBody query, with
     * BloodDownLoad as the payload.
     */
    @GET("https://sync.service.example/JAVA_MODULE/BloodGlucoseForms/formsHandle?")
    Flowable<BaseResult<BloodDownLoad>> glucoseDownLoad(@Query("ReqMessageBody") String params);

    /**
     * Third form-handler GET with the same query and BloodDownLoad payload. Only the URL path
     * differs.
     */
    @GET("https://sync.service.example/JAVA_MODULE/BloodGlycatedForms/formsHandle?")
    Flowable<BaseResult<BloodDownLoad>> hba1cDownLoad(@Query("ReqMessageBody") String params);

    /**
     * POSTs ReqMessageBody and commond as form fields. The URL is the one otherUploadData reads
     * with a GET.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletUricAcidDataService")
    Flowable<BaseResult<List<UploadResponse>>> bloodBuaDataUpload(@Field("ReqMessageBody") String data, @Field("commond") String params);

    /**
     * GET to the same URL that bloodBuaDataUpload POSTs to, passing commond and ReqMessageBody as
     * encoded queries. The reply uses the HttpResult envelope, not BaseResult.
     */
    @GET("https://sync.service.example/DataServer_NEW/IHttpServletUricAcidDataService")
    Flowable<HttpResult<OtherUploadDataBean>> otherUploadData(@Query("commond") String commond, @Query("ReqMessageBody") String params);

    /**
     * GET with one encoded ReqMessageBody query, decoded into BloodDownLoad.
     */
    @GET("https://sync.service.example/JAVA_MODULE/BloodLipidsAndUricAcidForms/formsHandle?")
    Flowable<BaseResult<BloodDownLoad>> bloodBuaDownLoad(@Query("ReqMessageBody") String params);

    /**
     * Same shape as the other form-handler downloads, but this URL has no trailing "?". Retrofit
     * adds the separator itself either way.
     */
    @GET("https://sync.service.example/JAVA_MODULE/OtherInfoForms/formsHandle")
    Flowable<BaseResult<BloodDownLoad>> otherScreenDownLoad(@Query("ReqMessageBody") String params);

    //user信息接口
    @POST("https://sync.service.example/phoneServer/user/get/otherInfo/{userid}/{page}/{size}")
    Flowable<BaseResult<OtherHealthInfoBean>> otherHealthInfo(@Path("userid") int userid,
                                                              @Path("page") int page,
                                                              @Path("size") int size);

    //活动签到
    @GET("http://mobile.service.example//phoneServer/user/get/joinActive/{userid}/{activeId}")
    Flowable<BaseResult<JoinCompeteFive>> joinCompeteFive(@Path("userid") String userid,
                                                          @Path("activeId") String activeId);

    /**
     * Form POST whose payload is one HealthCoinDeductResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthCoinDeductResponse>> healthCoinDeduct(@Url String url,
                                                                    @FieldMap() Map<String, Object> params);

    /**
     * Sends the map as form fields and decodes HealthCoinExpireResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthCoinExpireResponse>> getUserExpireCoin(@Url String url,
                                                                     @FieldMap() Map<String, Object> map);


    //用户体验包接口

    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ExperPresInfo>> experPresInfo(@Url String url,
                                                      @FieldMap() Map<String, Object> map);

    /**
     * GET with a single int userId query. The data is a list of WorldClockCity.
     */
    @GET
    Flowable<BaseResult<List<WorldClockCity>>> worldClockCityList(@Url String url,
                                                                  @Query("userId") int userId);

    /**
     * GET with longitude and latitude as string queries. A null value leaves that query out rather
     * than sending it empty.
     */
    @GET
    Flowable<BaseResult<List<WatchWeatherResponse>>> watchWeather(@Url String url,
                                                                  @Query("longitude") String longitude,
                                                                  @Query("latitude") String latitude);

    /**
     * GET with int userId and type queries, decoded into WatchFunctionsNoResponse.
     */
    @GET
    Flowable<BaseResult<WatchFunctionsNoResponse>> watchFunctionsNoData(@Url String url,
                                                                        @Query("userId") int userId,
                                                                        @Query("type") int type);

    //已有手表请求配方重新下发接口
    @POST
    Flowable<BaseResult<WatchRecipeDownload>> syncWatchRecipe(@Url String url,
                                                              @Body WatchUploadHealthGoal body);

// ai问答相关接口
    //开始
    @POST
    Flowable<BaseResult<AiHealthStartResponse>> aiHealthStartAi(@Url String url, @Body AiHealthTalkBody baseInfo);


    //提问．
    @POST
    Flowable<BaseResult<AiHealthTalkResponse>> aiHealthAssistantHome(@Url String url, @Body AiHealthTalkBody baseInfo);

    //记录页面
    @POST
    Flowable<BaseResult<AiHealthInfoResponse>> aiHealthRecord(@Url String url, @Body AiHealthTalkBody baseInfo);

    //历史记录
    @POST
    Flowable<BaseResult<AiHealthHistoryResponse>> aiHealthHistory(@Url String url, @Body AiHealthTalkBody baseInfo);

    //获取会话状态
    @POST
    Flowable<BaseResult<AiHealthSessionResponse>> aiHealthSessionStatus(@Url String url, @Body AiHealthSessionBody baseInfo);

    //关闭会话id
    @POST
    Flowable<BaseResult<AiHealthCloseSessionResponse>> aiHealthCloseSession(@Url String url, @Body AiHealthSessionBody baseInfo);

    //推荐问题列表
    @POST
    Flowable<BaseResult<AiHealthSuggestedResponse>> aiHealthSuggested(@Url String url, @Body AiHealthSuggestedBody baseInfo);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * The absolute URL carries a fixed commond query, so only the PillowData body varies. The body
     * is written by the configured converter, with no form encoding.
     */
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletPillowDataService?commond=PillowUploadData")
    Flowable<BaseResult<BindPillow>> pillowUpload(@Body PillowData baseInfo);

    /**
     * Same URL as pillowUpload without the fixed query: here commond goes in the form body next to
     * ReqMessageBody.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletPillowDataService")
    Flowable<BaseResult<BindPillow>> pillowBindQuery(@Field("ReqMessageBody") String ReqMessageBody, @Field("commond")String commond);

    /**
     * The userId string fills the path segment and the map supplies form fields. The data is a
     * list of BraceletStatus.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/braceletService/setOrder/status/{userid}")
    Flowable<BaseResult<List<BraceletStatus>>> setBraceletStatus(@Path("userid") String userId, @FieldMap Map<String, Object> map);

    /**
     * One ReqMessageBody form field plus a userid header. A null id omits the header instead of
     * sending an empty one.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/GetPedometerInfo")
    Flowable<HttpResult<PedometerInfoResponse>> getPedometerInfo(@Field("ReqMessageBody") String ReqMessageBody, @Header("userid") String id);

    /**
     * Form POST whose data is a list of CustListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CustListResponse>>> ActivityCustList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping BindingPhoneNumResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<BindingPhoneNumResponse>> BindingPhoneNum(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with ClubActivityCheckInResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubActivityCheckInResponse>> ClubActivityCheckIn(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying ClubActivityIsJoinResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubActivityIsJoinResponse>> ClubActivityIsJoin(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is TrainData. getTrainIndex decodes TrainIndex under HttpResult
     * instead.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<TrainData>> TrainIndex(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * No envelope: the whole reply is decoded as a WriteBlogResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<WriteBlogResponse> WriteBlog(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one Active6Idex object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<Active6Idex>> active6Idex(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes the data as a list of ActivePageConfig.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ActivePageConfig>>> activePageConfig(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * GET with map-built queries. Its request and reply shape is the same as selectActiveUser.
     */
    @GET
    Flowable<BaseResult<List<ActiveUsersResponse>>> activeUsers(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ActivitiesRecommendResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ActivitiesRecommendResponse>>> activitiesRecommendList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single CommonResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> activitiesSignup(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> addActivityCust(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts. The reply is HttpResult wrapping
     * UploadCustomFoodResponse.
     */
    @Multipart
    @POST
    Flowable<HttpResult<UploadCustomFoodResponse>> addCustomFoodData(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST whose payload is AddLotteryAddressResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<AddLotteryAddressResponse>> addLotteryAddress(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart with Object values, so each part body is produced by the request-body converter
     * rather than passed as-is.
     */
    @Multipart
    @POST
    Flowable<BaseResult<AdvertRecommendBean>> advertRecommend(@Url String url, @PartMap() Map<String, Object> map);

    /**
     * POST with only two string path segments and no body parameters, so the body is empty. The
     * userid and type values fill the segments in that order.
     */
    @POST("https://phone.service.example/phoneServer/user/get/AdvertisingInfo/{userid}/{type}")
    Flowable<BaseResult<AdvertisingInfo>> advertisingInfo(@Path("userid") String userid, @Path("type") String type);

    /**
     * The message id fills the path segment and the map supplies form fields. The reply uses
     * AiCommonResponse, as aiStop does.
     */
    @FormUrlEncoded
    @POST("https://ai.service.example/AiServer/kf/messages/{message_id}/feedbacks")
    Flowable<BaseResult<AiCommonResponse>> aiFeedbacks(@Path("message_id") String messageId, @FieldMap() Map<String, Object> params);

    /**
     * The body object is serialized by the configured converter, so the wire format follows that
     * converter. The reply is AiSquatCompleteResponse.
     */
    @POST
    Flowable<BaseResult<AiSquatCompleteResponse>> aiSquatComplete(@Url String url, @Body AiSquatCompleteBody body);

    /**
     * Posts an AiSquatHistoryBody through the converter and decodes AiSquatHistoryResponse.
     */
    @POST
    Flowable<BaseResult<AiSquatHistoryResponse>> aiSquatHistory(@Url String url, @Body AiSquatHistoryBody body);

    /**
     * Sends the same body type as aiSquatRanking, AiSquatRankBody. Only the URL and reply type
     * differ.
     */
    @POST
    Flowable<BaseResult<AiSquatHomeResponse>> aiSquatHome(@Url String url, @Body AiSquatRankBody body);

    /**
     * Posts an AiSquatLikeBody. The reply type, AiSquatUpdateResponse, is shared with
     * aiSquatUpdateGoal.
     */
    @POST
    Flowable<BaseResult<AiSquatUpdateResponse>> aiSquatLike(@Url String url, @Body AiSquatLikeBody body);

    /**
     * Posts AiSquatRankBody and decodes AiSquatRankResponse.
     */
    @POST
    Flowable<BaseResult<AiSquatRankResponse>> aiSquatRanking(@Url String url, @Body AiSquatRankBody body);

    /**
     * Reuses AiSquatCompleteBody as input and AiSquatUpdateResponse as output, so callers fill
     * whichever fields of that body the endpoint reads.
     */
    @POST
    Flowable<BaseResult<AiSquatUpdateResponse>> aiSquatUpdateGoal(@Url String url, @Body AiSquatCompleteBody body);

    /**
     * The task id fills the path segment before stop, and the map supplies form fields. The reply
     * is AiCommonResponse.
     */
    @FormUrlEncoded
    @POST("https://ai.service.example/AiServer/kf/chat-messages/{task_id}/stop")
    Flowable<BaseResult<AiCommonResponse>> aiStop(@Path("task_id") String taskId, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of CompeteLoadMoreResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CompeteLoadMoreResponse>>> ajaxGroupUser(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of CreateTeamResponse, a reply type several group calls
     * share.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> applyGroup(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one ApplyLinegroup payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ApplyLinegroup>> applyLinegroup(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is a single ArticleList.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ArticleList>> articleListVersion(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into SportFlagResponse, the same type as sportCreateGroup and
     * teamNumCheckMax.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportFlagResponse>> askForTeam(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one BlogClubRankResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<BlogClubRankResponse>> blogClubRankList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of SendShieldResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SendShieldResponse>>> blogShield(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one CardOrder payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CardOrder>> cardOrder(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Absolute URL with two field maps merged into one form body, baseParams first. A key present
     * in both maps is sent twice.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/user/changePassword")
    Flowable<BaseResult<CommonResponse>> changePassword(@FieldMap Map<String, Object> baseParams, @FieldMap Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping CheckNewVersionResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CheckNewVersionResponse>> checkNewVersion(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Two field maps form the body, and the reply is decoded as a bare CheckPhoneResponse with no
     * BaseResult envelope.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/user/checkPhone")
    Flowable<CheckPhoneResponse> checkPhone(@FieldMap Map<String, Object> baseParams, @FieldMap Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying ClubCheckTimeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubCheckTimeResponse>> checkTime(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of StepRankMsgResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<StepRankMsgResponse>>> communityStepRanking(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single ConfirmTime payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ConfirmTime>> confirmTime(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts. The data is a list of CreateTeamResponse.
     */
    @Multipart
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> createGroup(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Same request and reply shape as createGroup. Only the URL and the parts supplied differ.
     */
    @Multipart
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> createUnitGroup(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST whose data is a list of CustomCompeteStatusResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CustomCompeteStatusResponse>>> customCompeteList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes an EmptyResponse payload, so the caller gets the envelope
     * fields and no useful data.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<EmptyResponse>> dataStatistics(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of DayActivePayment, as sportInfoFormPay also returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<DayActivePayment>>> dayActivePayment(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with MessageRespose, the same type operateOrder uses.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<MessageRespose>> delCartGoods(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping DeleteBodyRecordResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteBodyRecordResponse>> deleteBodyRecord(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying DeleteCollectionResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteCollectionResponse>> deleteCollectionRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with DeleteCustomFoodDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteCustomFoodDataResponse>> deleteCustomFoodData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping DeleteFoodPhotoDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteFoodPhotoDataResponse>> deleteFoodPhotoData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying DeleteFoodRecordResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteFoodRecordResponse>> deleteFoodRecordData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is FriendCircleResponse, as getBlogMessage and the friend-circle
     * reads also return.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<FriendCircleResponse>> deleteForward(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * The DeleteFriendMessage object is serialized as the whole request body by the configured
     * converter, instead of being form-encoded.
     */
    @POST
    Flowable<BaseResult<CommonResponse>> deleteFriendMessage(@Url String url, @Body DeleteFriendMessage body);

    /**
     * Form POST whose data is a list of CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CommonResponse>>> deleteFriendTalk(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with DeleteRecordDataResponse, the same type
     * deleteSugarRecordData returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteRecordDataResponse>> deleteRecordData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is DeleteSleepRecordResponse under BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<DeleteSleepRecordResponse>> deleteSleepData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same reply type as deleteRecordData. The URL and fields decide what is removed.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteRecordDataResponse>> deleteSugarRecordData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with DeleteWeightResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeleteWeightResponse>> deleteWeight(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * POST with only a userid header and no body parameters, so an empty body is sent. A null
     * userId omits the header.
     */
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/GetDietInfo")
    Flowable<BaseResult<DietPersonInfoResponse>> dietPersonalInfo(@Header("userid") String userId);

    /**
     * Form POST whose payload is one DissoluGroup object.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<DissoluGroup>> dissoluGroup(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Absolute plain-HTTP URL with the map as form fields. The whole reply decodes as
     * LogoffResponse, with no envelope.
     */
    @FormUrlEncoded
    @POST("http://mobile.service.example/NEW_WAE_phone/Login_Reguser_Service")
    Flowable<LogoffResponse> doLoginOff(@FieldMap() Map<String, Object> params);

    /**
     * GET with a single type query. A null type leaves the query out of the URL.
     */
    @GET
    Flowable<BaseResult<ShopExpressionResponse>> downExpressionList(@Url String url, @Query("type") String type);

    /**
     * Form POST whose payload is a DrainageIcon.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<DrainageIcon>> drainageIcon(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one EditCustResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<EditCustResponse>> editActivityCust(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts, decoded into HttpResult wrapping EvaluateOrderResponse.
     */
    @Multipart
    @POST
    Flowable<HttpResult<EvaluateOrderResponse>> evaluateOrder(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST whose payload is SportTeamMemberAuditResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportTeamMemberAuditResponse>> examineMember(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes OfficialResponse, the same type getOfficial returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<OfficialResponse>> followUsers(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single CommonResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> forwardFriendTalk(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one GeoupUserList.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<GeoupUserList>> geoupUserList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of AwardInfoBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<AwardInfoBean>>> getActAwardInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one ActMessageResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ActMessageResponse>> getActMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of SportActibeKeepsakeBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SportActibeKeepsakeBean>>> getActibeKeepsake(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping ActionIntrodutionInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ActionIntrodutionInfo>> getActionIntroduction(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of PayCommitOrderResponse, the same shape sportCommitOrder
     * returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<PayCommitOrderResponse>>> getActiveCommitOrder(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Decodes a list of ActiveIsSignUp, where getCommonIsSignUp expects a single object of that
     * class.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ActiveIsSignUp>>> getActiveIsSignUp(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ActiveSignUp.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ActiveSignUp>>> getActiveSignUp(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request shape as getActiveSignUp, but the list elements are GetActiveSignUp.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<GetActiveSignUp>>> getActiveSignUp1(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying ActiveUserDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ActiveUserDataResponse>> getActiveUserData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportEntriesSelTargetResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportEntriesSelTargetResponse>> getActivityItems(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes the data as a list of GetActivityModel.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<GetActivityModel>>> getActivityModel(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with CompeteAllTeamListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CompeteAllTeamListResponse>> getAllCompeteTeamRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same payload class as getAllCompeteTeamRequest, but wrapped in BaseResult instead of
     * HttpResult, so callers read it through that envelope's fields.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CompeteAllTeamListResponse>> getAllCompeteTeamRequestNew(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping CompeteAllTrendListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CompeteAllTrendListResponse>> getAllCompeteTrendRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with AllHistoryTrackDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<AllHistoryTrackDataResponse>> getAllTrackList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of BehaviorIndexTrendResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BehaviorIndexTrendResponse>>> getBehaviorIndexTrend(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying BleConnectHelpResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<BleConnectHelpResponse>> getBleConnectHelp(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with FriendCircleResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<FriendCircleResponse>> getBlogMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one TopicListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<TopicListResponse>> getBlogTopicList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes GetBloodArticleListResponse under BaseResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<GetBloodArticleListResponse>> getBloodArticleList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping GetBloodSugarDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetBloodSugarDataResponse>> getBloodSugarData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of BloodUserInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<BloodUserInfo>>> getBloodUserInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with GetBodyRecordDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetBodyRecordDataResponse>> getBodyRecordData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying CampDetail.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CampDetail>> getCampDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with CampDetailData.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CampDetailData>> getCampDetailData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping CampList.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CampList>> getCampList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single CommonResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> getCertifiedSubmit(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request and reply shape as getCertifiedSubmit. Only the URL and fields differ.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> getCertifiedVerifyCode(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ChallengeInfoResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ChallengeInfoResponse>>> getChallengeInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of CitiResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CitiResponse>>> getCity(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying ClockIn.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClockIn>> getClockIn(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with ClubActivityDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubActivityDataResponse>> getClubActivityData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping ClubActivityInfoDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubActivityInfoDataResponse>> getClubActivityInfoData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying ClubActivityMemberDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubActivityMemberDataResponse>> getClubActivityMemberData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with ClubBillboardDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubBillboardDataResponse>> getClubBillboardData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping ClubBillboardTypeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubBillboardTypeResponse>> getClubBillboardType(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying ClubMyActivityDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubMyActivityDataResponse>> getClubMyActivityData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with ClubNearbyAreaDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubNearbyAreaDataResponse>> getClubNearbyAreaData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping ClubNearbyDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubNearbyDataResponse>> getClubNearbyData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying ClubRecommendDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubRecommendDataResponse>> getClubRecommendData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with ClubSearchAreaDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubSearchAreaDataResponse>> getClubSearchAreaData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping UserClubInfoResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<UserClubInfoResponse>> getClubUserInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of GetCollectionDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<GetCollectionDataResponse>>> getCollectionRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with CompeteDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CompeteDataResponse>> getCompeteData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying CompeteListDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CompeteListDataResponse>> getCompeteList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with CompeteAllVoteListResponse, the same type
     * getRegionVoteData returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CompeteAllVoteListResponse>> getCompeteVoteData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping CouponResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CouponResponse>> getCoupon(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying CourseIntroduction.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CourseIntroduction>> getCourseIntroduction(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with CourseList.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CourseList>> getCourseList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping CustomizInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CustomizInfo>> getCustomizInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of CustomizeTipResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CustomizeTipResponse>>> getCustomizeTip(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one GetDailySign payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<GetDailySign>> getDailySign(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with DeviceUpgradeInfoResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DeviceUpgradeInfoResponse>> getDeviceUpgradeInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying DirectBroadcastDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<DirectBroadcastDataResponse>> getDirectBroadcastData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping ExamineMemberListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ExamineMemberListResponse>> getExamineMemberData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with GetFoodDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetFoodDataResponse>> getFoodData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying FoodPhotoWallDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<FoodPhotoWallDataResponse>> getFoodPhotoWallData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping GetFoodRecordDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetFoodRecordDataResponse>> getFoodRecordData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with FriendCircleResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<FriendCircleResponse>> getFriendCircleData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request and reply shape as getFriendCircleData. The URL and fields supplied decide
     * which data comes back.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<FriendCircleResponse>> getFriendCircleData1(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of SportSouvenirGoodsDetailResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SportSouvenirGoodsDetailResponse>>> getGoodsDteil(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying GroupBillboardDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GroupBillboardDataResponse>> getGroupBillboardData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportUnitTeamDetailResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportUnitTeamDetailResponse>> getGroupInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of TeamListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TeamListResponse>>> getGroupList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one HasClashResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HasClashResponse>> getHasClash(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HealthBehaviorIndexResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthBehaviorIndexResponse>> getHealthBehaviorIndex(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with HealthCurrencyAdResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<HealthCurrencyAdResponse>> getHealthCurrencyAdData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping HealthCurrencyListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<HealthCurrencyListResponse>> getHealthCurrencyListData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying HealthKnowledgeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<HealthKnowledgeResponse>> getHealthKnowledge(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * The int userid fills the path segment and the map supplies form fields. The reply decodes as
     * a bare IsCancellationResponse, with no envelope.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/user/get/isCancellation/{userid}")
    Flowable<IsCancellationResponse> getIsCancellation(@Path("userid") int userid, @FieldMap Map<String, Object> params);

    /**
     * Form POST whose payload is ArticleMoreResponse, shared with getMoreArt and getMoreNews.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ArticleMoreResponse>> getMoreActions(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request shape and ArticleMoreResponse payload as getMoreActions. Only the URL and
     * fields differ.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ArticleMoreResponse>> getMoreArt(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Third call decoding ArticleMoreResponse from a form POST.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ArticleMoreResponse>> getMoreNews(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping MyCourseInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<MyCourseInfo>> getMyClasses(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with NoticeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<NoticeResponse>> getNotice(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one OneTopicResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<OneTopicResponse>> getOneBlogTopic(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is an OnlinePoint.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<OnlinePoint>> getOnlinePoint(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with SleepDataInfoBean, the same type
     * getSleepDataInfo returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepDataInfoBean>> getPillowSleepData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST with a single CommonResponse payload.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> getPkJudge(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with PubResInfo, the same type uploadProgress
     * returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<PubResInfo>> getPubResources(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one CompeteRecommend.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CompeteRecommend>> getRecommend(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same reply type as getCompeteVoteData, CompeteAllVoteListResponse under HttpResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<CompeteAllVoteListResponse>> getRegionVoteData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportSelSouvenirResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportSelSouvenirResponse>> getSelectGoods(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one SportSelTeamResponseKt.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportSelTeamResponseKt>> getSelectUnit(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ShopCarResponse2.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ShopCarResponse2>>> getShopCarData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of NewClassify.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<NewClassify>>> getShopClassifyData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with ShopHomePageResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ShopHomePageResponse>> getShopHomePage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping ShopHomeRecommendResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ShopHomeRecommendResponse>> getShopHomeRecommend(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * GET whose map entries become query parameters. The reply is HttpResult carrying
     * CoinSignState.
     */
    @GET
    Flowable<HttpResult<CoinSignState>> getSignState(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with SleepAnalyzeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepAnalyzeResponse>> getSleepAnalyze(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping SleepDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepDataResponse>> getSleepData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying SleepDataInfoBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepDataInfoBean>> getSleepDataInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with ArticleListResponse, the same payload
     * getArticleList returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ArticleListResponse>> getSleepNewList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is the database entity SleepPillowDataDetailBean, wrapped in
     * HttpResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepPillowDataDetailBean>> getSleepPtDataDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes the entity SleepPtShortDataDetailBean under HttpResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepPtShortDataDetailBean>> getSleepShortPtDataDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with SleepTagAnalysisResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepTagAnalysisResponse>> getSleepTagAnalysis(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes SleepTimeResponse, as setSleepTime also returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepTimeResponse>> getSleepTime(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is the entity SleepTwDataDetailBean under HttpResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepTwDataDetailBean>> getSleepTwDataDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes the entity SleepWswDataDetail under HttpResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SleepWswDataDetail>> getSleepWswDataDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with GetSportDateResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetSportDateResponse>> getSportDateMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one SportMyInfoResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportMyInfoResponse>> getSportMySignupInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping SugarAnalyseDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SugarAnalyseDataResponse>> getSugarAnalyseData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying GetSugarArticleListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetSugarArticleListResponse>> getSugarArticleList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportExamineTeamMemberResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportExamineTeamMemberResponse>> getTeamMemberList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with ClubTrackDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<ClubTrackDataResponse>> getTrackData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying TrainIndex.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<TrainIndex>> getTrainIndex(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of TypeMedal, the same shape getWalkingMedal returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TypeMedal>>> getTypeMedal(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request and reply shape as getTypeMedal. Only the URL and fields differ.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TypeMedal>>> getWalkingMedal(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with GetUnitTeamDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetUnitTeamDataResponse>> getUnitListTeamDataRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping GetUnitTeamListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetUnitTeamListResponse>> getUnitListTeamRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form fields from the map plus a userid header. A null userId omits the header, while the
     * form body is still sent.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<UserActiveDataResponse>> getUserActiveData(@Url String url, @FieldMap() Map<String, Object> params,
                                                                   @Header("userid") String userId);

    /**
     * Form POST decoded into HttpResult carrying UserBillboardDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<UserBillboardDataResponse>> getUserBillboardData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with HealthResponse, the same type
     * getUserHealthInfoData returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<HealthResponse>> getUserHealthInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request and reply shape as getUserHealthInfo. The URL and fields decide the result.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<HealthResponse>> getUserHealthInfoData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult wrapping UserRankResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<UserRankResponse>> getUserRank(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Two field maps form one body, baseParams first. The reply decodes as a bare
     * CommonSpecialResponse, with no envelope.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/user/getVerifyCode")
    Flowable<CommonSpecialResponse> getVerifyCode(@FieldMap Map<String, Object> baseParams, @FieldMap Map<String, Object> params);

    /**
     * Form POST whose data is a list of WaitForReleaseResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<WaitForReleaseResponse>>> getWaitForRelease(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of the database entity WalkingState.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<WalkingState>>> getWalkingData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Absolute URL with form fields and a userid header. A null header value drops only the
     * header, not the form body.
     */
    @FormUrlEncoded
    @POST("https://phone.service.example/phoneServer/Login_Reguser_Service/GetDietWeightInfo")
    Flowable<BaseResult<List<DietWeightResponse>>> getWeight(@FieldMap Map<String, Object> params, @Header("userid") String userId);

    /**
     * Form POST decoded into HttpResult with GetWeightAnalyseDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetWeightAnalyseDataResponse>> getWeightAnalyseData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping GetWeightFatDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetWeightFatDataResponse>> getWeightFatData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult carrying GetWeightPublicDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<GetWeightPublicDataResponse>> getWeightPublicData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with WhetherResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<WhetherResponse>> getWhetherInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportPackageDetilBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportPackageDetilBean>> getpackagedetil(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of TeamMemberResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TeamMemberResponse>>> groupUsers(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with HealthMsgStatueInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<HealthMsgStatueInfo>> healthMessageStatue(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * The data is a list of boxed Integers. Null elements in the JSON array come through as nulls
     * and fail when unboxed.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<Integer>>> healthWalkingPkCoinNum(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of WalkingPkMessageResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<WalkingPkMessageResponse>>> healthWalkingPkMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of WalkingVegetableResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<WalkingVegetableResponse>>> healthWalkingVegetableList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of HeightInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<HeightInfo>>> heightInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes ClothingWeightShow, the same type isShowClothingWeight
     * returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ClothingWeightShow>> hideWeChatStep(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one HistoryPrescribeBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HistoryPrescribeBean>> historySportPrescribe(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of CreateTeamResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> inviteMes(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is HealthWalkingInvitePkDetail.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<HealthWalkingInvitePkDetail>> invitePkDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one ArticleOperate.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ArticleOperate>> isArticleOperate(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same payload type as hideWeChatStep, ClothingWeightShow. The URL and fields tell the two
     * calls apart.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ClothingWeightShow>> isShowClothingWeight(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one LineUsergroup.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<LineUsergroup>> lineUsergroup(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of CreateTeamResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> manageReqGrp(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * The BloodManualUpload object is serialized as the request body by the converter. The reply
     * is one CommonResponse.
     */
    @POST
    Flowable<BaseResult<CommonResponse>> manualAddBlood(@Url String url, @Body BloodManualUpload body);

    /**
     * Posts a SugarManualUpload body through the converter, with the same reply type as the other
     * manual adds.
     */
    @POST
    Flowable<BaseResult<CommonResponse>> manualAddSugar(@Url String url, @Body SugarManualUpload body);

    /**
     * Posts a WeightManualUpload body, serialized by the converter, and decodes CommonResponse.
     */
    @POST
    Flowable<BaseResult<CommonResponse>> manualAddWeight(@Url String url, @Body WeightManualUpload body);

    /**
     * Form POST whose payload is MemberProfileNew.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MemberProfileNew>> memberProfileNew(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one MyActProgress.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MyActProgress>> myActProgress(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is MyLotteryAddressResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MyLotteryAddressResponse>> myLotteryAddress(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one MyMedalAll.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MyMedalAll>> myMedalAll(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is a MyMedalList object, not a JSON array.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<MyMedalList>> myMedalList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes NewActivePageResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<NewActivePageResponse>> newActivePage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is NewChallengeInfoResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<NewChallengeInfoResponse>> newChallengeInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a single CommonResponse, the same shape getPkJudge returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> newPkJudge(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is PkResponse, the same type getPkSpecialarea returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<PkResponse>> newPkSpecialarea(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * GET whose map entries become query parameters. The payload is NoCaptainNoTeamResponse.
     */
    @GET
    Flowable<BaseResult<NoCaptainNoTeamResponse>> noCaptainAndNoInTeam(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with MessageRespose.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<MessageRespose>> operateOrder(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of OtherScdataTargetBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<OtherScdataTargetBean>>> otherScdataTarget(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one SixPassingPointDetail.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SixPassingPointDetail>> passingPointDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of SixPassingPointListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SixPassingPointListResponse>>> passingPointList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is PersonSignDetail.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<PersonSignDetail>> personSignDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of QrCodePara.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<QrCodePara>>> qrCodePara(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of strings.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<String>>> quickMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of CreateTeamResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> quitGroup(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Uses the raw BaseResult, so the data field's type is unchecked and has to be cast by the
     * caller.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult> quitTeamMember(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is ReCustomizationResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ReCustomizationResponse>> reCustomization(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a single CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> readModelDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is one ReceiveAward.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ReceiveAward>> receiveAward(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CommonResponse>>> revisePkMessageState(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SaveActivityCustom.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SaveActivityCustom>> saveActivityCustom(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one SaveMessageBoardResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SaveMessageBoardResponse>> saveMessageBoard(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SaveNewArea.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SaveNewArea>> saveNewArea(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes SaveSignInfoTemp.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SaveSignInfoTemp>> saveSignInfoTemp(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with SearchAllTeamResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SearchAllTeamResult>> searchGroupAllList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping SearchTeamResult.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SearchTeamResult>> searchGroupList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * GET with map-built queries and a list of ActiveUsersResponse, the same shape as activeUsers.
     */
    @GET
    Flowable<BaseResult<List<ActiveUsersResponse>>> selectActiveUser(@Url String url, @QueryMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of SportTeamLevelResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SportTeamLevelResponse>>> selectTeamLevelUnit(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult with SendBlockResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SendBlockResponse>> sendBlockRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of SendReportResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SendReportResponse>>> sendReportRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying SendSubmitResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SendSubmitResponse>> sendSubmitRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with SetBloodSugarTagResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SetBloodSugarTagResponse>> setBloodSugarTag(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping SetFoodRecordDataResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SetFoodRecordDataResponse>> setFoodRecordData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with SetGoalWeightResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SetGoalWeightResponse>> setGoalWeight(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult carrying SetRankStateResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SetRankStateResponse>> setRankStateRequest(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST decoded into HttpResult with SetSportDateResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SetSportDateResponse>> setSportDateMessage(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes HttpResult wrapping SetSugarMealTimeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<SetSugarMealTimeResponse>> setSugarMealTime(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ShoppingGoodsMoreResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ShoppingGoodsMoreResponse>>> shopGoodsMore(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one ShortAnswerResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ShortAnswerResponse>> shortAnswer(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of ShortQuestionNewResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ShortQuestionNewResponse>>> shortQuestionNew(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of ShortSeeQuestionShowResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<ShortSeeQuestionShowResponse>>> shortSeeQuestionShow(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is ShortTaskInfoResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ShortTaskInfoResponse>> shortTaskInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one ShortCompeteTaskResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ShortCompeteTaskResponse>> shortTaskListNew(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is ShowActiveAdvace3.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ShowActiveAdvace3>> showActiveAdvace3(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes ShowAnswerResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ShowAnswerResponse>> showTaskAnswer(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is ZoneShareResponse, the same type zoneShareData returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ZoneShareResponse>> signShareActity(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes SignUpShareJudgeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SignUpShareJudgeResponse>> signUpShareJudge(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportInfoFormResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportInfoFormResponse>> signupSportInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one SixLotteryResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SixLotteryResponse>> sixActiveLottery(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of SixMyPrizeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<SixMyPrizeResponse>>> sixMyPrizeRecord(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same reply shape as actLogoName: a list of CompeteHeaderResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CompeteHeaderResponse>>> sportActLogoName(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of PayCommitOrderResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<PayCommitOrderResponse>>> sportCommitOrder(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts, decoded into SportFlagResponse.
     */
    @Multipart
    @POST
    Flowable<BaseResult<SportFlagResponse>> sportCreateGroup(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST whose data is a list of DayActivePayment.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<DayActivePayment>>> sportInfoFormPay(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of CreateTeamResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CreateTeamResponse>>> sportInviteToShare(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is StartPkResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<StartPkResponse>> startPk(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes StepFriendRankResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<StepFriendRankResponse>> stepFriendRanking(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is RenownMedalDetailResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<RenownMedalDetailResponse>> stepRankBannerDetail(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one TaskLottState.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<TaskLottState>> taskLottState(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is SportFlagResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<SportFlagResponse>> teamNumCheckMax(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Raw BaseResult again: the payload type is not fixed, so any data comes back unchecked.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult> toExamineUnit(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose data is a list of TrackRecord.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TrackRecord>>> trackRecord(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts, decoded into HttpResult with TrackUploadPicResponse.
     */
    @Multipart
    @POST
    Flowable<HttpResult<TrackUploadPicResponse>> trackUploadPicData(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST whose data is a list of TrainingListResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<TrainingListResponse>>> trainingList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes a list of UareaList.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<UareaList>>> uAreaList(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * POST with only a userid header, so the request body is empty. A null userId sends no header
     * at all.
     */
    @POST("https://phone.service.example/phoneServer/walkHour/getTodayData")
    Flowable<BaseResult<HoursDataResponse>> upDataHoursStep(@Header("userid") String userId);

    /**
     * Form POST whose payload is UpLoadFoodsRecResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<UpLoadFoodsRecResponse>> upLoadFoodRec(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Multipart POST of RequestBody parts, decoded into HttpResult with UploadPicWallResponse.
     */
    @Multipart
    @POST
    Flowable<HttpResult<UploadPicWallResponse>> upLoadPic(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Multipart POST of RequestBody parts. The reply type, UploadFoodPicResponse, is shared with
     * uploadFeedbackPic.
     */
    @Multipart
    @POST
    Flowable<HttpResult<UploadFoodPicResponse>> uploadFoodPic(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Multipart upload that, like the shop customer uploads, uses the BaseResultShop envelope.
     */
    @Multipart
    @POST
    Flowable<BaseResultShop<ShopCustomerUploadResponse>> uploadPicConsult(@Url String url, @PartMap() Map<String, RequestBody> map);

    /**
     * Form POST decoded into HttpResult with PubResInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpResult<PubResInfo>> uploadProgress(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Absolute URL with ReqMessageBody and commond form fields. The data is a list of
     * UploadResponse.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/DataServer_NEW/IHttpServletSportDataService")
    Flowable<BaseResult<List<UploadResponse>>> uploadSportModel(@Field("ReqMessageBody") String data, @Field("commond") String commond);

    /**
     * Absolute URL, with the map sent as form fields. The payload is UploadUserPushToken.
     */
    @FormUrlEncoded
    @POST("https://sync.service.example/IMTE/users/uploadUserPushToken")
    Flowable<BaseResult<UploadUserPushToken>> uploadUserPushToken(@FieldMap() Map<String, Object> params);

    @Multipart
    @POST
    Flowable<BaseResult<List<UploadVideoResponse>>> uploadVideoSubmission(@Url String url, @PartMap() Map<String, RequestBody> map,
                                                                          @Part List<MultipartBody.Part> parts);

    /**
     * The Content-Encoding header value is supplied per call, and null leaves it out. The
     * WatchDataUploadOuter body is serialized by the converter.
     */
    @POST
    Flowable<BaseResult<CommonResponse>> uploadWatchAllData(@Url String url, @Header("Content-Encoding") String contentEncoding,
                                                            @Body WatchDataUploadOuter body);

    /**
     * Form POST whose data is a list of UploadWeightResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<UploadWeightResponse>>> uploadWeight(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes one UpointArriveInfo.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<UpointArriveInfo>> upointArriveInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is a single CommonResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CommonResponse>> userExitTeam(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes InvitationCodeResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<InvitationCodeResponse>> userInvitationCode(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Posts a UserVipBody through the converter. The same body type feeds all four VIP calls, so
     * callers fill only the fields each endpoint reads.
     */
    @POST
    Flowable<BaseResult<UserVipInfoResponse>> userVipInfo(@Url String url, @Body UserVipBody body);

    /**
     * Sends a UserVipBody and decodes VipOrderPayResponse.
     */
    @POST
    Flowable<BaseResult<VipOrderPayResponse>> userVipOrderCreatePay(@Url String url, @Body UserVipBody body);

    /**
     * Posts a UserVipBody and decodes VipOrderQueryResponse.
     */
    @POST
    Flowable<BaseResult<VipOrderQueryResponse>> userVipOrderQuery(@Url String url, @Body UserVipBody body);

    /**
     * Sends a UserVipBody. The data is a list of UserVipPackageResponse.
     */
    @POST
    Flowable<BaseResult<List<UserVipPackageResponse>>> userVipPackageDetails(@Url String url, @Body UserVipBody body);

    /**
     * GET with one int userId query. The data is a list of WatchChooseAppResponse.
     */
    @GET
    Flowable<BaseResult<List<WatchChooseAppResponse>>> watchChooseApps(@Url String url, @Query("userId") int userId);

    /**
     * GET with an int userId query, decoded into WatchSitDrinkResponse.
     */
    @GET
    Flowable<BaseResult<WatchSitDrinkResponse>> watchSitDrinkRemind(@Url String url, @Query("userId") int userId);

    /**
     * Posts a WatchSitDrinkUpload body through the converter and decodes CommonResponse.
     */
    @POST
    Flowable<BaseResult<CommonResponse>> watchSitOrDrinkUpload(@Url String url, @Body WatchSitDrinkUpload body);

    /**
     * Form POST whose payload is ZoneActivitiesMoreResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ZoneActivitiesMoreResponse>> zoneActivitiesMore(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Sends form fields and decodes ZoneHomeInfo, the same type zoneSpecialHomeInfo returns.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ZoneHomeInfo>> zoneHomeInfo(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Form POST whose payload is ZoneShareResponse.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ZoneShareResponse>> zoneShareData(@Url String url, @FieldMap() Map<String, Object> params);

    /**
     * Same request and reply shape as zoneHomeInfo. Only the URL and fields tell them apart.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<ZoneHomeInfo>> zoneSpecialHomeInfo(@Url String url, @FieldMap() Map<String, Object> params);
}
