-- Schema and seed data of the poem browser (com.android.gsc), run once by DBHelper.onCreate.
-- Dynasty ids index URLs.DYNASTYS (3 魏晋, 6 唐代, 8 宋代, 10 元代), kind ids URLs.KINDS
-- (1 诗, 2 词, 3 曲, 4 文言文, 5 辞赋), type ids URLs.TYPES_YUANSHI (index + 1).

CREATE TABLE writer (writerid INTEGER PRIMARY KEY, writername TEXT NOT NULL, dynastyid INTEGER NOT NULL, summary TEXT NOT NULL);
CREATE TABLE poetry (poetryid INTEGER PRIMARY KEY, title TEXT NOT NULL, content TEXT NOT NULL, kindid INTEGER NOT NULL, dynastyid INTEGER NOT NULL, writerid INTEGER NOT NULL);
CREATE TABLE poetry_info (infoid INTEGER PRIMARY KEY, poetryid INTEGER NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL);
CREATE TABLE writer_info (infoid INTEGER PRIMARY KEY, writerid INTEGER NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL);
CREATE TABLE type (typeid INTEGER PRIMARY KEY, typename TEXT NOT NULL);
CREATE TABLE poetry_type (poetryid INTEGER NOT NULL, typeid INTEGER NOT NULL, PRIMARY KEY (poetryid, typeid));
CREATE TABLE my (myid INTEGER PRIMARY KEY AUTOINCREMENT, poetryid INTEGER NOT NULL UNIQUE);

INSERT INTO writer VALUES (1, '李白', 6, '李白（701—762），字太白，号青莲居士，唐代浪漫主义诗人，被后人誉为“诗仙”。');
INSERT INTO writer VALUES (2, '杜甫', 6, '杜甫（712—770），字子美，自号少陵野老，唐代现实主义诗人，被后人誉为“诗圣”。');
INSERT INTO writer VALUES (3, '孟浩然', 6, '孟浩然（689—740），襄州襄阳人，唐代山水田园派诗人，世称“孟襄阳”。');
INSERT INTO writer VALUES (4, '刘禹锡', 6, '刘禹锡（772—842），字梦得，唐代文学家、哲学家，有“诗豪”之称。');
INSERT INTO writer VALUES (5, '苏轼', 8, '苏轼（1037—1101），字子瞻，号东坡居士，北宋文学家、书画家，豪放派词人的代表。');
INSERT INTO writer VALUES (6, '李清照', 8, '李清照（1084—约1155），号易安居士，宋代女词人，婉约词派代表。');
INSERT INTO writer VALUES (7, '马致远', 10, '马致远（约1250—1321），号东篱，元代戏曲作家、散曲家，“元曲四大家”之一。');
INSERT INTO writer VALUES (8, '陶渊明', 3, '陶渊明（约365—427），名潜，字元亮，东晋诗人、辞赋家，田园诗派的开创者。');

INSERT INTO writer_info VALUES (1, 1, '生平', '李白少年时读书习剑，二十五岁出蜀漫游各地。天宝初年供奉翰林，不久被排挤出京，晚年漂泊，卒于当涂。');
INSERT INTO writer_info VALUES (2, 1, '成就', '李白的诗想象丰富、气势奔放、语言自然，与杜甫并称“李杜”。有《李太白集》传世。');
INSERT INTO writer_info VALUES (3, 2, '生平', '杜甫早年漫游齐赵，后困居长安十年，经历安史之乱，晚年漂泊西南，卒于湘江舟中。');
INSERT INTO writer_info VALUES (4, 2, '成就', '杜甫的诗反映时代的苦难，被称为“诗史”，有《杜工部集》传世。');
INSERT INTO writer_info VALUES (5, 3, '生平', '孟浩然早年隐居鹿门山，四十岁游长安，应进士不第，后回乡隐居。');
INSERT INTO writer_info VALUES (6, 4, '生平', '刘禹锡贞元年间中进士，参与永贞革新，失败后屡遭贬谪，晚年任太子宾客。');
INSERT INTO writer_info VALUES (7, 5, '生平', '苏轼嘉祐年间中进士，因“乌台诗案”贬黄州，后又贬惠州、儋州，遇赦北还，卒于常州。');
INSERT INTO writer_info VALUES (8, 5, '成就', '苏轼诗、词、文、书、画皆精，与欧阳修并称“欧苏”，为“唐宋八大家”之一。');
INSERT INTO writer_info VALUES (9, 6, '生平', '李清照出身书香门第，与丈夫赵明诚共同搜集金石书画。靖康之变后流寓江南，晚年孤苦。');
INSERT INTO writer_info VALUES (10, 7, '成就', '马致远的散曲清丽豪放，有“曲状元”之称，杂剧以《汉宫秋》最为著名。');
INSERT INTO writer_info VALUES (11, 8, '生平', '陶渊明曾任江州祭酒、彭泽县令等职，因“不为五斗米折腰”辞官归隐，躬耕田园。');
INSERT INTO writer_info VALUES (12, 8, '成就', '陶渊明的诗文朴素自然，开田园诗一派，有《陶渊明集》传世。');

INSERT INTO poetry VALUES (1, '静夜思', '床前明月光，<br/>疑是地上霜。<br/>举头望明月，<br/>低头思故乡。', 1, 6, 1);
INSERT INTO poetry VALUES (2, '望庐山瀑布', '日照香炉生紫烟，<br/>遥看瀑布挂前川。<br/>飞流直下三千尺，<br/>疑是银河落九天。', 1, 6, 1);
INSERT INTO poetry VALUES (3, '赠汪伦', '李白乘舟将欲行，<br/>忽闻岸上踏歌声。<br/>桃花潭水深千尺，<br/>不及汪伦送我情。', 1, 6, 1);
INSERT INTO poetry VALUES (4, '春夜喜雨', '好雨知时节，当春乃发生。<br/>随风潜入夜，润物细无声。<br/>野径云俱黑，江船火独明。<br/>晓看红湿处，花重锦官城。', 1, 6, 2);
INSERT INTO poetry VALUES (5, '绝句', '两个黄鹂鸣翠柳，<br/>一行白鹭上青天。<br/>窗含西岭千秋雪，<br/>门泊东吴万里船。', 1, 6, 2);
INSERT INTO poetry VALUES (6, '春晓', '春眠不觉晓，<br/>处处闻啼鸟。<br/>夜来风雨声，<br/>花落知多少。', 1, 6, 3);
INSERT INTO poetry VALUES (7, '题西林壁', '横看成岭侧成峰，<br/>远近高低各不同。<br/>不识庐山真面目，<br/>只缘身在此山中。', 1, 8, 5);
INSERT INTO poetry VALUES (8, '饮酒·其五', '结庐在人境，而无车马喧。<br/>问君何能尔？心远地自偏。<br/>采菊东篱下，悠然见南山。<br/>山气日夕佳，飞鸟相与还。<br/>此中有真意，欲辨已忘言。', 1, 3, 8);
INSERT INTO poetry VALUES (9, '水调歌头·明月几时有', '明月几时有？把酒问青天。不知天上宫阙，今夕是何年。我欲乘风归去，又恐琼楼玉宇，高处不胜寒。起舞弄清影，何似在人间。<br/>转朱阁，低绮户，照无眠。不应有恨，何事长向别时圆？人有悲欢离合，月有阴晴圆缺，此事古难全。但愿人长久，千里共婵娟。', 2, 8, 5);
INSERT INTO poetry VALUES (10, '如梦令·常记溪亭日暮', '常记溪亭日暮，沉醉不知归路。<br/>兴尽晚回舟，误入藕花深处。<br/>争渡，争渡，惊起一滩鸥鹭。', 2, 8, 6);
INSERT INTO poetry VALUES (11, '天净沙·秋思', '枯藤老树昏鸦，<br/>小桥流水人家，<br/>古道西风瘦马。<br/>夕阳西下，<br/>断肠人在天涯。', 3, 10, 7);
INSERT INTO poetry VALUES (12, '陋室铭', '山不在高，有仙则名。水不在深，有龙则灵。斯是陋室，惟吾德馨。苔痕上阶绿，草色入帘青。谈笑有鸿儒，往来无白丁。可以调素琴，阅金经。无丝竹之乱耳，无案牍之劳形。南阳诸葛庐，西蜀子云亭。孔子云：何陋之有？', 4, 6, 4);
INSERT INTO poetry VALUES (13, '归去来兮辞', '归去来兮，田园将芜胡不归？既自以心为形役，奚惆怅而独悲？悟已往之不谏，知来者之可追。实迷途其未远，觉今是而昨非。舟遥遥以轻飏，风飘飘而吹衣。问征夫以前路，恨晨光之熹微。<br/>乃瞻衡宇，载欣载奔。僮仆欢迎，稚子候门。三径就荒，松菊犹存。携幼入室，有酒盈樽。引壶觞以自酌，眄庭柯以怡颜。倚南窗以寄傲，审容膝之易安。园日涉以成趣，门虽设而常关。策扶老以流憩，时矫首而遐观。云无心以出岫，鸟倦飞而知还。景翳翳以将入，抚孤松而盘桓。<br/>归去来兮，请息交以绝游。世与我而相违，复驾言兮焉求？悦亲戚之情话，乐琴书以消忧。农人告余以春及，将有事于西畴。或命巾车，或棹孤舟。既窈窕以寻壑，亦崎岖而经丘。木欣欣以向荣，泉涓涓而始流。善万物之得时，感吾生之行休。<br/>已矣乎！寓形宇内复几时？曷不委心任去留？胡为乎遑遑欲何之？富贵非吾愿，帝乡不可期。怀良辰以孤往，或植杖而耘耔。登东皋以舒啸，临清流而赋诗。聊乘化以归尽，乐夫天命复奚疑！', 5, 3, 8);

INSERT INTO poetry_info VALUES (1, 1, '注释', '床：井栏，一说床榻。<br/>疑：好像。<br/>举头：抬头。');
INSERT INTO poetry_info VALUES (2, 1, '赏析', '诗人借一片月光，写出远在他乡的游子对故乡的深切思念，语言浅白而意味深长。');
INSERT INTO poetry_info VALUES (3, 2, '赏析', '诗人以夸张和比喻写庐山瀑布的雄奇壮丽，“飞流直下三千尺”一句气势非凡。');
INSERT INTO poetry_info VALUES (4, 3, '赏析', '以桃花潭水之深比汪伦送别之情，写出朋友间真挚深厚的友谊。');
INSERT INTO poetry_info VALUES (5, 4, '注释', '乃：就。<br/>发生：萌发生长。<br/>花重：花因沾着雨水而显得沉重。<br/>锦官城：成都的别称。');
INSERT INTO poetry_info VALUES (6, 4, '赏析', '全诗写春夜细雨滋润万物的情景，表达了诗人对及时好雨的喜爱。');
INSERT INTO poetry_info VALUES (7, 5, '赏析', '四句各写一景，黄鹂、白鹭、雪岭、行船，色彩明丽，动静相宜。');
INSERT INTO poetry_info VALUES (8, 6, '赏析', '诗人从听觉写春天的早晨，由鸟声想到夜来风雨，由风雨想到落花，流露出惜春之情。');
INSERT INTO poetry_info VALUES (9, 7, '赏析', '由看山的角度不同得出景象各异，说明身处局中难识全貌的道理。');
INSERT INTO poetry_info VALUES (10, 8, '赏析', '写诗人归隐后悠然自得的心境，“采菊东篱下，悠然见南山”成为千古名句。');
INSERT INTO poetry_info VALUES (11, 9, '注释', '丙辰中秋，苏轼在密州欢饮达旦，大醉，作此篇，兼怀其弟苏辙。<br/>婵娟：指月亮。');
INSERT INTO poetry_info VALUES (12, 9, '赏析', '词人由望月而思亲，由人间的离合想到月的圆缺，最后以美好的祝愿作结，旷达超逸。');
INSERT INTO poetry_info VALUES (13, 10, '赏析', '回忆一次溪亭游玩的情景，写出少女时代无忧无虑的生活情趣。');
INSERT INTO poetry_info VALUES (14, 11, '赏析', '前三句连用九个名词，勾画出一幅深秋晚景，末句点出天涯游子的愁思，被誉为“秋思之祖”。');
INSERT INTO poetry_info VALUES (15, 12, '注释', '馨：散布很远的香气，这里指品德高尚。<br/>鸿儒：博学的人。<br/>白丁：没有功名的人。');
INSERT INTO poetry_info VALUES (16, 12, '赏析', '作者借陋室表达自己安贫乐道、洁身自好的情怀。');
INSERT INTO poetry_info VALUES (17, 13, '赏析', '作于作者辞去彭泽县令之时，写归途、归家和田园生活，表达了对官场的厌倦和对自然的向往。');

INSERT INTO type VALUES (1, '写景');
INSERT INTO type VALUES (2, '咏物');
INSERT INTO type VALUES (3, '春天');
INSERT INTO type VALUES (4, '秋天');
INSERT INTO type VALUES (5, '月亮');
INSERT INTO type VALUES (6, '山水');
INSERT INTO type VALUES (7, '田园');
INSERT INTO type VALUES (8, '思乡');
INSERT INTO type VALUES (9, '送别');
INSERT INTO type VALUES (10, '友情');
INSERT INTO type VALUES (11, '母亲');
INSERT INTO type VALUES (12, '哲理');
INSERT INTO type VALUES (13, '励志');
INSERT INTO type VALUES (14, '婉约');
INSERT INTO type VALUES (15, '豪放');
INSERT INTO type VALUES (16, '中秋节');

INSERT INTO poetry_type VALUES (1, 8);
INSERT INTO poetry_type VALUES (1, 5);
INSERT INTO poetry_type VALUES (2, 1);
INSERT INTO poetry_type VALUES (2, 6);
INSERT INTO poetry_type VALUES (3, 9);
INSERT INTO poetry_type VALUES (3, 10);
INSERT INTO poetry_type VALUES (4, 3);
INSERT INTO poetry_type VALUES (4, 1);
INSERT INTO poetry_type VALUES (5, 1);
INSERT INTO poetry_type VALUES (5, 3);
INSERT INTO poetry_type VALUES (6, 3);
INSERT INTO poetry_type VALUES (7, 12);
INSERT INTO poetry_type VALUES (7, 6);
INSERT INTO poetry_type VALUES (8, 7);
INSERT INTO poetry_type VALUES (9, 16);
INSERT INTO poetry_type VALUES (9, 5);
INSERT INTO poetry_type VALUES (9, 15);
INSERT INTO poetry_type VALUES (10, 14);
INSERT INTO poetry_type VALUES (11, 4);
INSERT INTO poetry_type VALUES (11, 8);
INSERT INTO poetry_type VALUES (12, 2);
INSERT INTO poetry_type VALUES (12, 13);
INSERT INTO poetry_type VALUES (13, 7);
