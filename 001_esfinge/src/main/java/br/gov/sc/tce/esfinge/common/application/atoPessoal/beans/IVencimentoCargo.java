package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

/**
 * Contract for a salary-table row keyed by group, reference, level and start of validity.
 */
public interface IVencimentoCargo {
	
	//------ DECLARACAO DE MENSAGENS PARA VENCIMENTO CARGO -------
	public static final long MSG_VENCIMENTO_CARGO_ERRO_UNICIDADE 					= 4401;
	public static final long MSG_VENCIMENTO_CARGO_INSERIDO_SUCESSO	 				= 4402;
	public static final long MSG_VENCIMENTO_CARGO_ALTERADO_SUCESSO 					= 4403;
	public static final long MSG_VENCIMENTO_CARGO_EXCLUIDO_SUCESSO 					= 4404;
	public static final long MSG_CODIGO_GRUPO_OBRIGATORIO 							= 4405;
	public static final long MSG_CODIGO_REFERENCIA_OBRIGATORIO 						= 4406;
	public static final long MSG_CODIGO_NIVEL_OBRIGATORIO 							= 4407;
	public static final long MSG_DATA_INICIO_VIGENCIA_OBRIGATORIA					= 4408;
	public static final long MSG_VALOR_VENCIMENTO_OBRIGATORIO 						= 4409;
	public static final long MSG_REMOVER_CARGOS_GRUPO_REFERENCIA_NIVEL				= 4410;
	public static final long MSG_REMOVER_ATO_PESSOAL 								= 4411;
	public static final long MSG_VENCIMENTO_CARGO_NAO_ENCONTRADO					= 4412;
	public static final long MSG_GRUPO_NIVEL_REF_NAO_ENCONTRADO						= 4413;
	
	/**
	 * These two codes come from the 51xxx range, not the 44xx block above.
	 */
	public static final long MSG_EXISTENCIA_TABELA_VENCIMENTOS						= 51202;
	public static final long MSG_ERRO_EXISTENCIA_TABELA_VENCIMENTOS					= 51218;
	
	//------ DECLARACAO DE METODOS DE FORMA NECESSARIA
	int getIdentificador();
	String getIdentificadorAttributeName();
	int getIdentificadorUnidadeGestora();
	
	void setIdentificador(int identificador);	
	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);	
	
	//------ DECLARACAO DE METODOS PARA VENCIMENTO CARGO
	
	/**
	 * Recupera um identificador inteiro, que identifica esse objeto.
	 * @return identificador do vencimento do cargo.
	 */
	long getId();
	
	/**
	 * Recupera o identificador de cargo grupo
	 * @return identificador de cargo grupo
	 */
	String getCodigoGrupo();
	
	/**
	 * Recupera o identificador de cargo grupo referencia
	 * @return identificador de cargo grupo referencia
	 */	
	String getCodigoReferencia();
	
	/**
	 * Recupera o identificador de cargo grupo referencia nivel
	 * @return identificador de cargo grupo referencia nivel
	 */	
	String getCodigoNivel();
	
	/**
	 * Recupera a Data de Inicio de Vigencia do Vencimento
	 * @return Data de Inicio de Vigencia do Vencimento
	 */	
	Date getDataInicioVigenciaVencimento();
	
	/**
	 * Recupera o valor do Vencimento
	 * @return valor do vencimento
	 */			
	double getValorVencimento();
	
	/**
	 * Recupera a competencia
	 * @return competencia
	 */			
	int getCompetencia();

	/**
	 * Seta o identificador para o Vencimento do Cargo
	 * @param id
	 */
	void setId(long id);
	
	/**
	 * Seta o identificador de cargo grupo
	 * @param codigoGrupo
	 */
	void setCodigoGrupo(String codigoGrupo);
	
	/**
	 * Seta o identificador de cargo grupo referencia
	 * @param codigoReferencia
	 */	
	void setCodigoReferencia(String codigoReferencia);
	
	/**
	 * Seta o identificador de cargo grupo referencia nivel
	 * @param codigoNivel
	 */	
	void setCodigoNivel(String codigoNivel);
	
	/**
	 * Seta a Data de Inicio de Vigência do Vencimento
	 * @param dataInicioVigenciaVencimento
	 */	
	void setDataInicioVigenciaVencimento(Date dataInicioVigenciaVencimento);
	
	/**
	 * Seta o valor do Vencimento
	 * @param valorVencimento
	 */			
	void setValorVencimento(double valorVencimento);
	
	/**
	 * Seta a competencia
	 * @param competencia
	 */			
	void setCompetencia(int competencia);	
	
	/**
	 * Retorna o nome registrado de cada coluna
	 */
	String[] getColumnNamesForTable();
	
	/**
	 * Must return values in the same order as getColumnNamesForTable.
	 */
	String[] getValuesForTable();
	
	//------- DECLARACAO DE METODOS PARA VALIDACAO ---------
	void validate(boolean validaCompetencia) throws SfingeValidateException;
	

}
