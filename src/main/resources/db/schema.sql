-- Schema of the databases the JDBC code reads and writes (MariaDB / MySQL dialect).
-- Loaded by scripts/db.sh; it drops and recreates both databases.
-- Table names keep the letter case the code's SQL uses (lower_case_table_names=0).
-- Text columns VARCHAR, getInt INT, getBigDecimal DECIMAL, getDate DATE, getTime TIME,
-- getTimestamp DATETIME; keys from the PK classes and getPrimaryKey.

DROP DATABASE IF EXISTS cer;
CREATE DATABASE cer DEFAULT CHARACTER SET utf8mb4;
DROP DATABASE IF EXISTS global;
CREATE DATABASE global DEFAULT CHARACTER SET utf8mb4;

-- ---------------------------------------------------------------- cer

USE cer;

CREATE TABLE Calendario (
  anio INT NOT NULL,
  mes  INT NOT NULL,
  dias INT,
  PRIMARY KEY (anio, mes)
);

CREATE TABLE Certificacion (
  idCertificacion     DECIMAL(20,0) NOT NULL,
  certCodigo          VARCHAR(100),
  anio                VARCHAR(100),
  mes                 VARCHAR(100),
  cierrePeriodo       INT,
  confPeriodo         INT,
  fechaCierre         DATE,
  fechaConf           DATE,
  fechaAlta           DATE,
  fechaRecepcion      DATE,
  fechaRecepcionAltas DATE,
  usrCierre           DECIMAL(20,0),
  usrConf             DECIMAL(20,0),
  usrAlta             DECIMAL(20,0),
  confAltas           INT,
  fechaConfAltas      DATE,
  usrConfAltas        DECIMAL(20,0),
  PRIMARY KEY (idCertificacion)
);

CREATE TABLE certificante (
  cert_codigo  VARCHAR(100) NOT NULL,
  cert_descrip VARCHAR(255),
  cert_habili  VARCHAR(100),
  lug_tipcod   VARCHAR(100),
  PRIMARY KEY (cert_codigo)
);

CREATE TABLE Declaracion (
  legajo          VARCHAR(100) NOT NULL,
  idJustificacion INT,
  diasDescuento   INT,
  observaciones   VARCHAR(1000),
  observPeldaria  VARCHAR(1000),
  idCertificacion DECIMAL(20,0) NOT NULL,
  fechaAlta       DATE,
  fechaModif      DATE,
  usrAlta         DECIMAL(20,0),
  usrModif        DECIMAL(20,0),
  PRIMARY KEY (idCertificacion, legajo)
);

CREATE TABLE Justificacion (
  idJustificacion INT NOT NULL,
  descripcion     VARCHAR(255),
  orden           INT,
  PRIMARY KEY (idJustificacion)
);

CREATE TABLE ExcCargaHoraria (
  idExcCargaHoraria DECIMAL(20,0) NOT NULL,
  legajo            DECIMAL(20,0),
  cargaHoraria      INT,
  fechaDesde        DATE,
  fechaHasta        DATE,
  IdMotivo          INT,
  usrAlta           DECIMAL(20,0),
  usrBaja           DECIMAL(20,0),
  usrModif          DECIMAL(20,0),
  fechaAlta         DATE,
  fechaBaja         DATE,
  fechaModif        DATE,
  PRIMARY KEY (idExcCargaHoraria)
);

CREATE TABLE ExcCHMotivo (
  idMotivo    INT NOT NULL,
  descripcion VARCHAR(255),
  PRIMARY KEY (idMotivo)
);

-- ---------------------------------------------------------------- global

USE global;

CREATE TABLE secuencia (
  tabla VARCHAR(100) NOT NULL,
  id    DECIMAL(20,0) NOT NULL,
  PRIMARY KEY (tabla)
);

CREATE TABLE persona (
  per_legajo    DECIMAL(20,0) NOT NULL,
  per_apellido  VARCHAR(100),
  per_nombre    VARCHAR(100),
  per_tipodoc   VARCHAR(100),
  per_numdoc    VARCHAR(100),
  per_cuil      VARCHAR(100),
  area_codigo   VARCHAR(100),
  item_codigo   VARCHAR(100),
  categ_codigo  VARCHAR(100),
  categ_tipo    VARCHAR(100),
  disp_codigo   VARCHAR(100),
  caplic_codigo VARCHAR(100),
  ltr_codigo    VARCHAR(100),
  cert_codigo   VARCHAR(100),
  disd_codigo   VARCHAR(100),
  per_fecegr    DATE,
  per_estado    VARCHAR(100),
  PRIMARY KEY (per_legajo)
);

CREATE TABLE escalafon (
  item_codigo  VARCHAR(100) NOT NULL,
  item_descrip VARCHAR(255),
  item_grupo   VARCHAR(100),
  PRIMARY KEY (item_codigo)
);

CREATE TABLE ltr (
  ltr_codigo   VARCHAR(100) NOT NULL,
  ltr_tipcod   VARCHAR(100),
  ltr_descrip  VARCHAR(255),
  ltr_nivel    INT,
  ltr_coddep   VARCHAR(100),
  ltr_habili   INT,
  cert_codigo  VARCHAR(100),
  ltr_sigla    VARCHAR(100),
  ltr_calle    VARCHAR(100),
  ltr_numero   VARCHAR(100),
  loc_codigo   VARCHAR(100),
  prv_codigo   VARCHAR(100),
  ltr_piso     VARCHAR(100),
  ltr_depto    VARCHAR(100),
  pais_codigo  VARCHAR(100),
  ltr_codpos   VARCHAR(100),
  ltr_telnro   VARCHAR(100),
  ltr_telarea  VARCHAR(100),
  ltr_telpais  VARCHAR(100),
  ltr_telcarac VARCHAR(100),
  ltr_telint   VARCHAR(100),
  PRIMARY KEY (ltr_codigo)
);

CREATE TABLE tipo_ltr (
  lug_tipcod  VARCHAR(100) NOT NULL,
  tip_descrip VARCHAR(255),
  tip_habili  INT,
  usu_codigo  VARCHAR(100),
  tip_fecmod  DATE,
  tip_clase   VARCHAR(100),
  PRIMARY KEY (lug_tipcod)
);

CREATE TABLE perCargo (
  per_legajo       DECIMAL(20,0) NOT NULL,
  pcar_orden       INT NOT NULL,
  car_codigo       VARCHAR(100),
  pcar_fecini      DATE,
  pcar_fechas      DATE,
  pcar_habili      VARCHAR(100),
  pcar_tipo        INT,
  pcar_fecjur      DATE,
  pcar_fecvigencia DATE,
  PRIMARY KEY (per_legajo, pcar_orden)
);

CREATE TABLE licencia (
  per_legajo DECIMAL(20,0) NOT NULL,
  lic_fecdes DATE NOT NULL,
  lic_fechas DATE,
  lic_tipo   VARCHAR(100) NOT NULL,
  PRIMARY KEY (per_legajo, lic_fecdes, lic_tipo)
);

-- Column order of Reloj and Reloj_his is the order of their INSERTs (LOAD DATA files follow it).
CREATE TABLE Reloj (
  legajo      VARCHAR(100) NOT NULL,
  legajoReloj VARCHAR(100),
  dia         VARCHAR(100),
  fecha       DATE NOT NULL,
  entrada     VARCHAR(100),
  salida      VARCHAR(100),
  horas       TIME,
  motivo      VARCHAR(255),
  orden       INT NOT NULL,
  diferencia  VARCHAR(100),
  PRIMARY KEY (legajo, fecha, orden)
);

CREATE TABLE Reloj_his (
  legajo      VARCHAR(100) NOT NULL,
  legajoReloj VARCHAR(100),
  dia         VARCHAR(100),
  fecha       DATE NOT NULL,
  entrada     VARCHAR(100),
  salida      VARCHAR(100),
  horas       TIME,
  motivo      VARCHAR(255),
  orden       INT NOT NULL,
  diferencia  VARCHAR(100),
  mes         VARCHAR(100)
);

CREATE TABLE motivoReloj (
  motivo VARCHAR(255) NOT NULL,
  PRIMARY KEY (motivo)
);

CREATE TABLE RelojMotivo (
  anio     VARCHAR(100) NOT NULL,
  mes      VARCHAR(100) NOT NULL,
  legajo   DECIMAL(20,0) NOT NULL,
  motivo   VARCHAR(255) NOT NULL,
  cantidad INT,
  PRIMARY KEY (anio, mes, legajo, motivo)
);

CREATE TABLE TotalReloj (
  anio             VARCHAR(100) NOT NULL,
  mes              VARCHAR(100) NOT NULL,
  legajo           DECIMAL(20,0) NOT NULL,
  apellidoNombre   VARCHAR(255),
  trabajadas       VARCHAR(100),
  registradas      VARCHAR(100),
  total            VARCHAR(100),
  diferencia       VARCHAR(100),
  categoria        VARCHAR(100),
  totalHorarioProm INT,
  diferenciaDias   INT,
  alerta           INT,
  diasDesc         INT,
  PRIMARY KEY (anio, mes, legajo)
);

CREATE TABLE Presentismo (
  anio           VARCHAR(100) NOT NULL,
  mes            VARCHAR(100) NOT NULL,
  legajo         DECIMAL(20,0) NOT NULL,
  apellidoNombre VARCHAR(255),
  trabajadas     VARCHAR(100),
  aCumplir       VARCHAR(100),
  diferencia     VARCHAR(100),
  porcentaje     INT,
  categoria      VARCHAR(100),
  PRIMARY KEY (anio, mes, legajo)
);

CREATE TABLE AsistenciaPerfecta (
  anio           VARCHAR(100) NOT NULL,
  mes            VARCHAR(100) NOT NULL,
  legajo         DECIMAL(20,0) NOT NULL,
  apellidoNombre VARCHAR(255),
  trabajadas     VARCHAR(100),
  registradas    VARCHAR(100),
  total          VARCHAR(100),
  diferencia     VARCHAR(100),
  categoria      VARCHAR(100),
  PRIMARY KEY (anio, mes, legajo)
);

CREATE TABLE UsuarioRolDato (
  id           DECIMAL(20,0) NOT NULL,
  usr_id       VARCHAR(100),
  rol          VARCHAR(100),
  dato         VARCHAR(255),
  usuario_alta VARCHAR(100),
  fecha_alta   DATE,
  usuario_baja VARCHAR(100),
  fecha_baja   DATE,
  PRIMARY KEY (id)
);

CREATE TABLE Modulo (
  idModulo    VARCHAR(100) NOT NULL,
  descripcion VARCHAR(255),
  idGrupoIni  VARCHAR(100),
  idMenuIni   VARCHAR(100),
  rol         VARCHAR(100),
  href        VARCHAR(255),
  orden       INT,
  visible     INT
);

CREATE TABLE Menu (
  idMenu      VARCHAR(100) NOT NULL,
  idModulo    VARCHAR(100),
  idModuloSig VARCHAR(100),
  idGrupo     VARCHAR(100),
  idGrupoSig  VARCHAR(100),
  descripcion VARCHAR(255),
  rol         VARCHAR(100),
  href        VARCHAR(255),
  orden       INT,
  visible     INT
);

CREATE TABLE Consulta (
  IdConsulta        INT NOT NULL AUTO_INCREMENT,
  Legajo            VARCHAR(100),
  IdConcepto        INT,
  IdIntencion       INT,
  DetalleConsulta   VARCHAR(1000),
  FechaAlta         DATETIME,
  IdPrioridad       INT,
  Estado            INT,
  RespuestaConsulta VARCHAR(1000),
  FechaCierre       DATETIME,
  IdMedioRespuesta  INT,
  UsuarioAlta       VARCHAR(100),
  UsuarioCierre     VARCHAR(100),
  PRIMARY KEY (IdConsulta)
);

CREATE TABLE RespuestaAge (
  idRespuesta    INT NOT NULL AUTO_INCREMENT,
  idConsulta     INT,
  respuesta      VARCHAR(1000),
  cuil           VARCHAR(100),
  legajo         VARCHAR(100),
  fecha          DATETIME,
  medioRespuesta VARCHAR(100),
  PRIMARY KEY (idRespuesta)
);

-- Tables of the framework.centity subclasses: columns are the values of their public fields,
-- keys the fields named pk*.

CREATE TABLE cargo (
  car_codigo  VARCHAR(100) NOT NULL,
  car_descrip VARCHAR(255),
  PRIMARY KEY (car_codigo)
);

CREATE TABLE categoria (
  categ_codigo  VARCHAR(100) NOT NULL,
  categ_descrip VARCHAR(255),
  esf_codigo    VARCHAR(100) NOT NULL,
  PRIMARY KEY (categ_codigo, esf_codigo)
);

CREATE TABLE dedicacion (
  dedic_codigo  INT NOT NULL,
  dedic_descrip VARCHAR(255),
  PRIMARY KEY (dedic_codigo)
);

CREATE TABLE localidad (
  loc_codigo  VARCHAR(100) NOT NULL,
  loc_descrip VARCHAR(255),
  pdo_codigo  VARCHAR(100),
  PRIMARY KEY (loc_codigo)
);

CREATE TABLE ltraux (
  ltr_codigo VARCHAR(100) NOT NULL,
  ltr_calle  VARCHAR(100),
  ltr_numero VARCHAR(100),
  PRIMARY KEY (ltr_codigo)
);

CREATE TABLE mail (
  per_legajo DECIMAL(20,0) NOT NULL,
  mail_usr   VARCHAR(255),
  orden      VARCHAR(100) NOT NULL,
  PRIMARY KEY (per_legajo, orden)
);

CREATE TABLE modulo_custom (
  idModulo DECIMAL(20,0) NOT NULL,
  rol      VARCHAR(100) NOT NULL,
  custom   VARCHAR(100) NOT NULL,
  PRIMARY KEY (idModulo, rol, custom)
);

CREATE TABLE partido (
  pdo_codigo  VARCHAR(100) NOT NULL,
  pdo_descrip VARCHAR(255),
  prv_codigo  VARCHAR(100),
  PRIMARY KEY (pdo_codigo)
);

CREATE TABLE perAdi (
  per_legajo      DECIMAL(20,0) NOT NULL,
  peradi_fecnac   DATE,
  peradi_calle    VARCHAR(100),
  peradi_nro      VARCHAR(100),
  peradi_piso     VARCHAR(100),
  peradi_depto    VARCHAR(100),
  loc_codigo      VARCHAR(100),
  peradi_codpost  VARCHAR(100),
  peradi_telefono VARCHAR(100),
  peradi_fecing   DATE,
  PRIMARY KEY (per_legajo)
);

CREATE TABLE provincia (
  prv_codigo  VARCHAR(100) NOT NULL,
  prv_descrip VARCHAR(255),
  pais_codigo VARCHAR(100),
  PRIMARY KEY (prv_codigo)
);

CREATE TABLE tipo_cargo (
  tcar_codigo  INT NOT NULL,
  tcar_descrip VARCHAR(255),
  PRIMARY KEY (tcar_codigo)
);

CREATE TABLE tipo_inst (
  tinst_codigo  INT NOT NULL,
  tinst_descrip VARCHAR(255),
  PRIMARY KEY (tinst_codigo)
);

-- One row per centity table, so CEntity.getId finds its sequence (last id handed out).
INSERT INTO secuencia (tabla, id) VALUES
  ('cargo', 0), ('categoria', 0), ('dedicacion', 0), ('localidad', 0), ('ltraux', 0),
  ('mail', 0), ('modulo_custom', 0), ('partido', 0), ('perAdi', 0), ('provincia', 0),
  ('tipo_cargo', 0), ('tipo_inst', 0);

-- Tables and columns only the Hibernate mappings use (src/main/resources/peldaria/object/).

CREATE TABLE pais (
  pais_codigo  VARCHAR(100) NOT NULL,
  pais_descrip VARCHAR(255),
  pais_habili  VARCHAR(100),
  PRIMARY KEY (pais_codigo)
);

CREATE TABLE telefono (
  per_legajo         DECIMAL(20,0) NOT NULL,
  tel_orden          VARCHAR(100) NOT NULL,
  tel_pais           VARCHAR(100),
  tel_area           VARCHAR(100),
  tel_prefijocel     VARCHAR(100),
  tel_caracteristica VARCHAR(100),
  tel_numero         VARCHAR(100),
  tel_interno        VARCHAR(100),
  tel_otrosinternos  VARCHAR(100),
  tel_tipo           VARCHAR(100),
  tel_fechamod       VARCHAR(100),
  PRIMARY KEY (per_legajo, tel_orden)
);

-- CLugarDeTrabajo.partido
ALTER TABLE ltr ADD COLUMN pdo_codigo VARCHAR(100);
