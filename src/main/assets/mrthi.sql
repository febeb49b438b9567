-- The bundled dictionary: sqlite3 mrthi.db < mrthi.sql (from src/main/assets, after removing mrthi.db)
CREATE TABLE Dictionary (Id INTEGER PRIMARY KEY, English TEXT, Hindi TEXT, Fav INTEGER DEFAULT 0);
CREATE TABLE wordofday (id INTEGER PRIMARY KEY, id_word INTEGER, eng_word TEXT, eng_synonyms TEXT, date_word TEXT, fav_word INTEGER DEFAULT 0);
CREATE TABLE his_table (his_id INTEGER, his_enWord TEXT, his_hWord TEXT);
CREATE TABLE tbl_thesaurus (_id INTEGER PRIMARY KEY, word TEXT, trans_hindi TEXT, meanings TEXT, meanings_hindi TEXT, favourite INTEGER DEFAULT 0);
CREATE TABLE eng_table (id INTEGER PRIMARY KEY, englishword TEXT);
CREATE TABLE hin_table (id INTEGER PRIMARY KEY, hindiword TEXT);
CREATE TABLE fav_table (Favid INTEGER, fav_enWord TEXT, fav_hWord TEXT, fav_Fav INTEGER);
INSERT INTO Dictionary (English, Hindi) VALUES
 ('abandon', 'सोडून देणे,त्याग करणे'), ('able', 'सक्षम,समर्थ'), ('answer', 'उत्तर,जबाब'),
 ('apple', 'सफरचंद'), ('beautiful', 'सुंदर,देखणा'), ('big', 'मोठा,विशाल'),
 ('bird', 'पक्षी'), ('book', 'पुस्तक,ग्रंथ'), ('cat', 'मांजर'),
 ('city', 'शहर,नगर'), ('day', 'दिवस'), ('dog', 'कुत्रा'),
 ('eye', 'डोळा,नेत्र'), ('father', 'वडील,बाबा'), ('flower', 'फूल,पुष्प'),
 ('food', 'अन्न,जेवण'), ('friend', 'मित्र,दोस्त'), ('hand', 'हात'),
 ('happy', 'आनंदी,खुश'), ('house', 'घर,निवास'), ('king', 'राजा'),
 ('language', 'भाषा'), ('love', 'प्रेम,माया'), ('moon', 'चंद्र'),
 ('mother', 'आई,माता'), ('mountain', 'पर्वत,डोंगर'), ('night', 'रात्र'),
 ('question', 'प्रश्न'), ('rain', 'पाऊस'), ('rainbow', 'इंद्रधनुष्य'),
 ('river', 'नदी'), ('road', 'रस्ता,मार्ग'), ('run', 'धावणे,पळणे'),
 ('runner', 'धावपटू'), ('school', 'शाळा'), ('small', 'लहान,छोटा'),
 ('sun', 'सूर्य,रवी'), ('teacher', 'शिक्षक,गुरू'), ('time', 'वेळ,काळ'),
 ('tree', 'झाड,वृक्ष'), ('village', 'गाव,खेडे'), ('water', 'पाणी,जल'),
 ('word', 'शब्द'), ('work', 'काम,कार्य');
INSERT INTO tbl_thesaurus (_id, word, trans_hindi, meanings, meanings_hindi) SELECT Id, English, Hindi, English, Hindi FROM Dictionary;
INSERT INTO eng_table SELECT Id, English FROM Dictionary;
INSERT INTO hin_table SELECT Id, Hindi FROM Dictionary;
