/*
 * Converts Especialidade records between the flat file ESPECIALIDADE.TXT and beans, using the
 * column handling inherited from ImpExpConfigBO. iniciar creates the EspecialidadeBO delegate and
 * registers thirteen columns. gerarLinha writes a bean's values in that same column order for
 * export. gerarBean turns one parsed row map back into a bean, resolving its edital, tipo de
 * quadro, cargo and grupo/referencia/nivel through chained lookups. Rule checks, unique-key
 * checks, insertion and listing are passed straight to EspecialidadeBO, so iniciar has to run
 * before any of them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe responsavel pela IMPORTACAO/EXPORTACAO do Bean Especialidade
 */

public class EspecialidadeImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	// Constantes
	public static final String ESPECIALIDADE = "ESPECIALIDADE.TXT";

	// Nomenclatura dos Campos de Sistema
	private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";
	private static final String CAMPO_NUMERO_ESPECIALIDADE = "numeroEspecialidade";
	private static final String CAMPO_TIPO_QUADRO = "codigoTipoQuadroPessoal";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";
	private static final String CAMPO_DESCRICAO_ESPECIALIDADE = "descricaoEspecialidade";
	private static final String CAMPO_QUANTIDADE_VAGAS_OFERECIDAS = "quantidadeVagasVencimento";
	private static final String CAMPO_DATA_HOMOLOGACAO = "dataHomologacao";
	private static final String CAMPO_VALOR_PREVISAO_VENCIMENTO = "valorPrevisaoVencimento";
	private static final String CAMPO_DESCRICAO_HABILITACAO = "descricaoHabilitacaoExigida";

	// Atributos
	private EspecialidadeBO especialidadeBO;
	/**
	 * Built lazily by getTipoQuadroPessoalCacheBO on its first call and reused for the rest of
	 * this instance's life.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	/**
	 * Static, so it is shared by every instance; it holds the TipoQuadroPessoal class once
	 * resolved by name, and later caches skip the Class.forName lookup.
	 */
	static Class classeTipoQuadroPessoal;

	/** Construtor */
	public EspecialidadeImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/** Inicialização do ImpExpConfigBO */
	public void iniciar() throws ImpExpException {

		// Assigned only here, not in the constructor, so every method below that delegates to
		// especialidadeBO throws NullPointerException if iniciar has not run first.
		especialidadeBO = new EspecialidadeBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// Columns are registered in the same order gerarLinha appends values, and gerarBean reads
		// each value back by the same key; adding, removing or reordering a column means changing
		// all three places together. Each config gives key, type, width and two flags.
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_ESPECIALIDADE, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_QUANTIDADE_VAGAS_OFERECIDAS, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false));
		// This column and the habilitacao text are the only two with false as the first flag; only
		// the first eight columns have true as the second flag.
		super.add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_PREVISAO_VENCIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO, ImpExpConfig.TIPO_CARACTER, 255, false, false));
	}

	/** Implementacao Do BO - Chama verificarRegraImportacao */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		especialidadeBO.verificarRegraImportacao(bean, lstErro);
	}

	/** Implementacao Do BO - Chama verificarChaveUnica */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		especialidadeBO.verificarChaveUnica(bean);
	}

	/** Implementacao Do BO - Chama insereImportacao */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		especialidadeBO.insereImportacao(bean);
	}

	/** Implementacao Do BO */
	public void finalizar() throws ImpExpException {
	}

	/** Implementacao Do BO - Chama getLstEspecialidadeCompetencia */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Uses the competencia returned by getCompetenciaLiberada, whereas the overload at the end
		// of the class takes the competencia as an argument.
		return especialidadeBO.getLstEspecialidadeCompetencia(super.getCompetenciaLiberada());
	}

	/** Implementacao Do BO */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		Especialidade especialidade = (Especialidade) bean;

		// criarLinha starts a new line, the addCampo calls below append values in the column order
		// registered in iniciar, and getLinha returns the finished line.
		super.criarLinha();

		// The bean must have its concurso with texto juridico populated, and its
		// grupo/referencia/nivel with cargo and tipo de quadro populated; a null anywhere in these
		// chains throws NullPointerException.
		super.addCampo(especialidade.getConcurso().getTextoJuridico().getNumeroLegislacao());
		super.addCampo(especialidade.getNumeroEspecialidade());
		super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo());
		super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo());
		super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo());
		super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia());
		super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel());
		super.addCampo(especialidade.getDescricaoEspecialidade());
		super.addCampo(especialidade.getQuantidadeVagasVencimento());
		super.addCampo(especialidade.getDataHomologacao());
		super.addCampo(especialidade.getValorPrevisaoVencimento());
		super.addCampo(especialidade.getDescricaoHabilitacaoExigida());

		return super.getLinha();
	}

	/** Implementacao Do BO - Retorna um Bean Especialidade criado a partir do Map */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// New lookup BOs are created on every call, each bound to the same session and gestora
		// unit as this object.
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		Especialidade especialidade = new Especialidade();

		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
		long numeroEspecialidade = super.getValorLong(map, CAMPO_NUMERO_ESPECIALIDADE);
		long codigoTipoQuadroPessoal = super.getValorLong(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		String descricaoEspecialidade = super.getValorString(map, CAMPO_DESCRICAO_ESPECIALIDADE);
		long quantidadeVagasVencimento = super.getValorLong(map, CAMPO_QUANTIDADE_VAGAS_OFERECIDAS);
		Date dataHomologacao = super.getValorDate(map, CAMPO_DATA_HOMOLOGACAO);
		double valorPrevisaoVencimento = super.getValorDouble(map, CAMPO_VALOR_PREVISAO_VENCIMENTO);
		String descricaoHabilitacaoExigida = super.getValorString(map, CAMPO_DESCRICAO_HABILITACAO);
		// Every imported bean is stamped with the currently released competencia, never with a
		// value taken from the file.
		long competencia = super.getCompetenciaLiberada();

		this.verificarData(dataHomologacao, "Homologacao da especialidade", lstErro);

		// Valida Textos Juridicos
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
		// The edital is looked up with the constant 4L as the second key. The result, whether
		// found or null, is handed to verificarBean with code 7010L.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		Concurso concursoBean = null;

		// Each lookup below depends on the one before it: when an earlier bean is missing, the
		// next query is skipped and its reference stays null. An exception from a query is printed
		// and also leaves the reference null.
		if (textoJuridicoBean != null) {
			try {
				concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs even when the texto juridico was not found, so a missing edital reaches both
		// verificarBean calls; this one gets the edital number as its argument.
		super.verificarBean(concursoBean, 6806L, lstErro, new String[] { numeroEdital });

		// Valida Tipo de Quadro de Pessoal
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO().get(codigoTipoQuadroPessoal);
		// The tipo de quadro comes from the cached table rather than a query. Its code is turned
		// into text for the message, so code 3 becomes "3".
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[] { "" + codigoTipoQuadroPessoal });

		// Valida Cargo
		Cargo cargoBean = null;

		if (tipoQuadroPessoalBean != null) {
			try {
				// A cargo is identified by its code, the tipo de quadro id and its
				// start-of-validity date taken together.
				cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The message argument joins the cargo code and tipo code with a slash, then adds " de "
		// and the formatted start date. For example, cargo ABC with tipo 3 gives "ABC/3 de "
		// followed by the date.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[] { codigoCargo + "/" + codigoTipoQuadroPessoal + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });

		// Valida CargoGrupoReferenciaNivel
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;

		// Unlike the earlier checks, the grupo/referencia/nivel verificarBean call sits inside
		// this block. When the cargo is missing, only the cargo problem reaches verificarBean.
		if (cargoBean != null) {
			try {
				// Arguments are passed as grupo, nivel, referencia, cargo id, which is not the
				// column order grupo, referencia, nivel.
				cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo, codigoNivel, codigoReferencia, cargoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The message uses the cargo code from the found bean: grupo G1, referencia R2, nivel
			// N3 and cargo ABC give "G1/R2/N3/ABC".
			super.verificarBean(cargoGrupoReferenciaNivelBean, 2077L, lstErro, new String[] { codigoGrupo + "/" + codigoReferencia + "/" + codigoNivel + "/" + cargoBean.getCodigoCargo() });
		}

		// Prepara o Bean
		especialidade.setNumeroEspecialidade(numeroEspecialidade);
		especialidade.setDescricaoEspecialidade(descricaoEspecialidade);
		especialidade.setQuantidadeVagasVencimento(quantidadeVagasVencimento);
		especialidade.setDataHomologacao(dataHomologacao);
		especialidade.setValorPrevisaoVencimento(valorPrevisaoVencimento);
		especialidade.setDescricaoHabilitacaoExigida(descricaoHabilitacaoExigida);
		// The bean is returned whatever the lookups found, so its grupo/referencia/nivel and
		// concurso references may be null.
		especialidade.setCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivelBean);
		especialidade.setConcurso(concursoBean);
		// The long competencia is narrowed to int; a value outside the int range would wrap.
		especialidade.setCompetencia((int) competencia);

		return especialidade;
	}

	/** Implementacao Do BO - Retorna o nome do Arquivo Intermediario 'ESPECIALIDADE.TXT' */
	public String getNomeArquivoIntermediario() {
		return ESPECIALIDADE;
	}

	/** Implementacao Do BO - Processa a Regra de Negocio da Especialidade */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Checks the rules for a single bean; the overload that takes only the list runs the
		// general rule for Especialidade.
		especialidadeBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/** Implementacao Do BO - Processa a Regra Individual da Especialidade */
	public boolean verificarRegraIndividual() {
		return especialidadeBO.verificarRegraIndividual();
	}

	/** Implementacao Do BO - Processa a Regra de Negocio Geral da Especialidade */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		especialidadeBO.verificarRegraNegocioRem(lstErro);
	}

	/** Implementacao Do BO - Retorna Lista de Especialidades filtradas pela competencia */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return especialidadeBO.getLstEspecialidadeCompetencia(competencia);
	}

	/** Retorna o Cache do TipoQuadroPessoalBO */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		// Built once per instance, using the competencia released at the time of the first call;
		// later calls return the same cache even if the released competencia changes.
		if (tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();

			Class classe = classeTipoQuadroPessoal;

			// The resolved class is stored in the static field so later instances reuse it. A
			// missing class becomes NoClassDefFoundError, an Error that a catch of Exception does
			// not intercept.
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				classeTipoQuadroPessoal = classe;
			}

			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return tipoQuadroPessoalBO;
	}
}
